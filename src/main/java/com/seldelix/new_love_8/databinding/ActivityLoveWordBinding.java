/*
 * Looks up a frame container, one text view and the included title bar. ic_hyt, ic_fz, ic_fx and
 * the back arrow all share one click listener, so its handler must tell them apart by view id.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityLoveWordBinding extends ClickBinding {
  public final FrameLayout container;

  public final LayoutTitleBinding include;

  public final TextView textLove;

  protected ActivityLoveWordBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.ic_hyt, R.id.ic_fz, R.id.ic_fx, R.id.iv_title_back);
    container = root.findViewById(R.id.container);
    include = include(root, R.id.include);
    textLove = root.findViewById(R.id.text_love);
  }
}
