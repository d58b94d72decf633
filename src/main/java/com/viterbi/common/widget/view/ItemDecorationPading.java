package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same padding, in dp, around every item of a list or grid.
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int padding;

    public ItemDecorationPading(int paddingDp) {
        this.padding = paddingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converted on every call from the view's display density, with the fraction cut off. For
        // example, 8 dp at density 2.75 gives 22 px.
        int px = (int) (padding * view.getResources().getDisplayMetrics().density);
        // The same offset goes on all four sides, so neighbouring items end up twice the padding
        // apart.
        outRect.set(px, px, px, px);
    }
}
