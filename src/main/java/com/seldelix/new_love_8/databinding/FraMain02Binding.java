/*
 * Looks up one RecyclerView and a container, and passes eight ids, hyh among them, to the shared
 * click listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;

public abstract class FraMain02Binding extends ClickBinding {
  public final FrameLayout container;

  public final RecyclerView hsRec;

  protected FraMain02Binding(DataBindingComponent component, View root) {
    // ic_yyhs is also listed for FraMain01Binding; each binding looks it up only in its own root.
    super(component, root, R.id.ic_xqhs, R.id.ic_wxkcb, R.id.ic_gxsj, R.id.ic_dshhd, R.id.ic_yyhs, R.id.ic_hdlt, R.id.ic_bbsj, R.id.hyh);
    container = root.findViewById(R.id.container);
    hsRec = root.findViewById(R.id.hs_rec);
  }
}
