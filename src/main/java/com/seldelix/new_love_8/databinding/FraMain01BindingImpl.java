/*
 * Concrete binding; bound(root) tags the root and schedules its first rebind.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain01BindingImpl extends FraMain01Binding {

  public FraMain01BindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
