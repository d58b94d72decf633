/*
 * Concrete binding that calls bound(root) last, after the base class has found the container,
 * texts and title bar.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDataShowBindingImpl extends ActivityDataShowBinding {

  public ActivityDataShowBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
