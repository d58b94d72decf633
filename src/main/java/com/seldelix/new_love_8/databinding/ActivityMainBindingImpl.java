/*
 * Concrete binding; bound(root) clears the layout tag and requests a first rebind.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  public ActivityMainBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
