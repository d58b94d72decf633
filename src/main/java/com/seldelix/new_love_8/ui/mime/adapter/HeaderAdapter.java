/*
 * A RecyclerView adapter that loads each HeaderEntity's image URL into the headerImg view of its
 * row, using Glide.
 */
package com.seldelix.new_love_8.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.HeaderEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HeaderAdapter extends BaseRecylerAdapter<HeaderEntity> {
    /**
     * Kept so that Glide.with can tie each image load to this context's lifecycle.
     */
    private Context context;

    public HeaderAdapter(Context context, List<HeaderEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HeaderEntity entity = mDatas.get(position);
        // DiskCacheStrategy.ALL caches both the original download and the decoded result, so
        // rebinding a recycled row loads from disk instead of the network.
        Glide.with(context).load(entity.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.getImageView(R.id.headerImg));
    }
}
