/*
 * Looks up a frame container, the title and content text views, and the included title bar. The
 * back arrow is the only clickable id.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityDataShowBinding extends ClickBinding {
  public final FrameLayout container5;

  public final LayoutTitleBinding include;

  public final TextView textCon;

  public final TextView textTit;

  protected ActivityDataShowBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.iv_title_back);
    container5 = root.findViewById(R.id.container5);
    // include() binds the title bar as a child, so executing this binding also executes the title
    // bar's text.
    include = include(root, R.id.include);
    textCon = root.findViewById(R.id.text_con);
    textTit = root.findViewById(R.id.text_tit);
  }
}
