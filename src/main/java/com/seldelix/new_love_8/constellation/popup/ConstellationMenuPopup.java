/*
 * Popup that shows the sign list as a grid. The adapter and grid are built once in the
 * constructor, and every call to showConstellationMenu sets a new click handler on that same
 * adapter before the popup is shown, so one popup can be reused with different listeners.
 */
package com.seldelix.new_love_8.constellation.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.common.ConstellationRepository;
import com.seldelix.new_love_8.ui.mime.adapter.ConstellationAdapter;
import com.viterbi.common.widget.pop.PopupWindowBase;

/**
 * Drops the twelve signs down under the tapped view; choosing one closes the menu and hands the
 * sign to the listener.
 */
public class ConstellationMenuPopup extends PopupWindowBase {
    private final ConstellationAdapter adapter;

    public ConstellationMenuPopup(Context context) {
        super(context, R.layout.pop_constellation);
        // Built once here and reused on every show; only its click handler changes.
        adapter = new ConstellationAdapter(context, ConstellationRepository.getConstellations(), R.layout.item_constellation);
        RecyclerView list = findViewById(R.id.rv_constellation);
        // Three columns, so the twelve signs fill four rows.
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(adapter);
    }

    public void showConstellationMenu(View anchor, OnClickListener listener) {
        // A new handler is set on every show; it dismisses the menu first, then passes the tapped
        // item's data to the listener.
        adapter.setOnItemClickLitener((view, position, data) -> {
            dismiss();
            listener.onClick(data);
        });
        showAsDropDown(anchor);
    }
}
