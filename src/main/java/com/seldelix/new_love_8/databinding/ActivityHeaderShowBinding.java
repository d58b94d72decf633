/*
 * Looks up an image view, its frame container and the included title bar. ic_save and the back
 * arrow are the two ids that receive the click listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityHeaderShowBinding extends ClickBinding {
  public final FrameLayout container;

  public final ImageView headerImg;

  public final LayoutTitleBinding include;

  protected ActivityHeaderShowBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.ic_save, R.id.iv_title_back);
    container = root.findViewById(R.id.container);
    headerImg = root.findViewById(R.id.headerImg);
    include = include(root, R.id.include);
  }
}
