/*
 * Concrete binding; bound(root) tags the root as this binding and requests the first rebind.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

  public ActivityLauncherBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
    bound(root);
  }
}
