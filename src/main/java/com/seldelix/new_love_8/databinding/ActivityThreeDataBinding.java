/*
 * Looks up a RecyclerView, a background image, a text view and the included title bar, with only
 * the back arrow taking the shared click listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;

public abstract class ActivityThreeDataBinding extends ClickBinding {
  public final RecyclerView dataRec;

  public final ImageView imgBg;

  public final LayoutTitleBinding include;

  public final TextView text3;

  protected ActivityThreeDataBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.iv_title_back);
    dataRec = root.findViewById(R.id.data_rec);
    imgBg = root.findViewById(R.id.img_bg);
    include = include(root, R.id.include);
    // Found but never written by this binding, so its text comes from whoever holds the binding.
    text3 = root.findViewById(R.id.text3);
  }
}
