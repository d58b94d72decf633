/*
 * Looks up a ViewPager2 and four radio buttons. It lists no click ids, so setting onClickListener
 * on this binding changes no view, and the binding wires neither the pager nor the buttons.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cmblt.jd.R;

public abstract class ActivityMainBinding extends ClickBinding {
  public final ViewPager2 mainPage;

  public final RadioButton rbMy;

  public final RadioButton rbOne;

  public final RadioButton rbThree;

  public final RadioButton rbTwo;

  protected ActivityMainBinding(DataBindingComponent component, View root) {
    super(component, root);
    mainPage = root.findViewById(R.id.main_page);
    rbMy = root.findViewById(R.id.rb_my);
    rbOne = root.findViewById(R.id.rb_one);
    rbThree = root.findViewById(R.id.rb_three);
    rbTwo = root.findViewById(R.id.rb_two);
  }
}
