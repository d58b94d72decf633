/*
 * Looks up two text views and the included title bar, and passes tv_01, tv_02, ic_start and the
 * back arrow to the shared click listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityConstellationBinding extends ClickBinding {
  public final LayoutTitleBinding include;

  public final TextView tv01;

  public final TextView tv02;

  protected ActivityConstellationBinding(DataBindingComponent component, View root) {
    // iv_title_back sits inside the included title bar, and getRoot().findViewById still reaches
    // it, so the parent sets the back arrow's listener.
    super(component, root, R.id.tv_01, R.id.tv_02, R.id.ic_start, R.id.iv_title_back);
    include = include(root, R.id.include);
    tv01 = root.findViewById(R.id.tv_01);
    tv02 = root.findViewById(R.id.tv_02);
  }
}
