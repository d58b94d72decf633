/*
 * Looks up a frame container, a LinearLayout, a heading text view and the included title bar. The
 * back arrow is the one clickable id.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityHuaShuBinding extends ClickBinding {
  public final FrameLayout container5;

  public final LinearLayout containerLayout;

  public final LayoutTitleBinding include;

  public final TextView teachTitle;

  protected ActivityHuaShuBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.iv_title_back);
    container5 = root.findViewById(R.id.container5);
    // containerLayout is only looked up here; the binding itself adds no child views to it.
    containerLayout = root.findViewById(R.id.container_layout);
    include = include(root, R.id.include);
    teachTitle = root.findViewById(R.id.teach_title);
  }
}
