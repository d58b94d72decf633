/*
 * A RecyclerView adapter that shows one ConstellationDataEntity per row: an image resource and two
 * text lines. The base adapter owns the mDatas list and calls convert for each visible position.
 */
package com.seldelix.new_love_8.ui.mime.adapter;

import android.content.Context;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.ConstellationDataEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ConstellationAdapter extends BaseRecylerAdapter<ConstellationDataEntity> {

    public ConstellationAdapter(Context context, List<ConstellationDataEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // getResId must return a valid drawable resource id, because the value goes straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_01,mDatas.get(position).getResId() );
        holder.setText(R.id.tv_01, mDatas.get(position).getName());
        holder.setText(R.id.tv_02, mDatas.get(position).getDesc());
    }
}
