/*
 * Concrete binding; bound(root) clears the layout tag and requests the first rebind.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain03BindingImpl extends FraMain03Binding {

  public FraMain03BindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
