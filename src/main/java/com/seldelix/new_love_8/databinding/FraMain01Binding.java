/*
 * Looks up a frame container and two RecyclerViews, and routes clicks from eight ids, from ic_dsyl
 * to ic_xzpd, to one shared listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;

public abstract class FraMain01Binding extends ClickBinding {
  public final FrameLayout container5;

  public final RecyclerView htRec;

  public final RecyclerView txRec;

  protected FraMain01Binding(DataBindingComponent component, View root) {
    // Each listed id must exist in this layout, because executeBindings calls setOnClickListener
    // on whatever findViewById returns.
    super(component, root, R.id.ic_dsyl, R.id.ic_tmqh, R.id.ic_kcby, R.id.ic_yyhs, R.id.ic_xyzp, R.id.ic_pyqwa, R.id.ic_twqh, R.id.ic_xzpd);
    container5 = root.findViewById(R.id.container5);
    htRec = root.findViewById(R.id.ht_rec);
    txRec = root.findViewById(R.id.tx_rec);
  }
}
