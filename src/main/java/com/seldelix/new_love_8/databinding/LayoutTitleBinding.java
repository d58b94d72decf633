/*
 * Base of the title bar binding. It holds the back arrow, the title text view, and the title
 * string that the subclass stores and shows.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class LayoutTitleBinding extends ClickBinding {
  public final ImageView ivTitleBack;

  public final TextView tvTitle;

  /**
   * Read in executeBindings; it stays null until setTitleStr is called, which leaves the title
   * empty.
   */
  protected String mTitleStr;

  protected LayoutTitleBinding(DataBindingComponent component, View root) {
    // No click ids are passed, so the back arrow's listener comes from the parent binding's list.
    super(component, root);
    ivTitleBack = root.findViewById(R.id.iv_title_back);
    tvTitle = root.findViewById(R.id.tv_title);
  }

  public abstract void setTitleStr(String titleStr);
}
