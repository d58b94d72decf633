/*
 * Looks up the launcher layout's frame container and a masker view. It has no click ids and no
 * include, so executing it sets no listeners.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityLauncherBinding extends ClickBinding {
  public final FrameLayout container;

  public final View masker;

  protected ActivityLauncherBinding(DataBindingComponent component, View root) {
    super(component, root);
    container = root.findViewById(R.id.container);
    masker = root.findViewById(R.id.masker);
  }
}
