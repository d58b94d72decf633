/*
 * Looks up a settings text view and a Switch. Five ids get the click listener, llYinsiSetting
 * among them, but the Switch is not listed, so its toggles are not routed through this binding.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.cmblt.jd.R;

public abstract class FraMainMyBinding extends ClickBinding {
  public final TextView llYinsiSetting;

  public final Switch stGxh;

  protected FraMainMyBinding(DataBindingComponent component, View root) {
    super(component, root, R.id.ll_yinsi_setting, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_about_us, R.id.ll_mine_message);
    llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
    stGxh = root.findViewById(R.id.st_gxh);
  }
}
