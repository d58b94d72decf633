/*
 * Looks up a container and a RecyclerView, and passes only ic_scjd and ic_ltch to the shared click
 * listener.
 */
package com.seldelix.new_love_8.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;

public abstract class FraMain03Binding extends ClickBinding {
  public final FrameLayout container;

  public final RecyclerView dataRec;

  protected FraMain03Binding(DataBindingComponent component, View root) {
    // The RecyclerView is not listed, so its rows get no listener from this binding.
    super(component, root, R.id.ic_scjd, R.id.ic_ltch);
    container = root.findViewById(R.id.container);
    dataRec = root.findViewById(R.id.data_rec);
  }
}
