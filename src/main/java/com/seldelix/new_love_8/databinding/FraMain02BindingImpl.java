/*
 * Concrete binding that finishes construction with bound(root) after the view lookups.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FraMain02BindingImpl extends FraMain02Binding {

  public FraMain02BindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
