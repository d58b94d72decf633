/*
 * Looks up a frame container, seven text views from tv_05 to tv_11, and the included title bar.
 * Only the back arrow gets the click listener, so this binding routes no taps from the text views.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class ActivityConstellationShowBinding extends ClickBinding {
  public final FrameLayout container5;

  public final LayoutTitleBinding include;

  public final TextView tv05;

  public final TextView tv06;

  public final TextView tv07;

  public final TextView tv08;

  public final TextView tv09;

  public final TextView tv10;

  public final TextView tv11;

  protected ActivityConstellationShowBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.iv_title_back);
    container5 = root.findViewById(R.id.container5);
    // Registering the include makes its title text execute together with this binding and count
    // toward its pending bindings.
    include = include(root, R.id.include);
    tv05 = root.findViewById(R.id.tv_05);
    tv06 = root.findViewById(R.id.tv_06);
    tv07 = root.findViewById(R.id.tv_07);
    tv08 = root.findViewById(R.id.tv_08);
    tv09 = root.findViewById(R.id.tv_09);
    tv10 = root.findViewById(R.id.tv_10);
    tv11 = root.findViewById(R.id.tv_11);
  }
}
