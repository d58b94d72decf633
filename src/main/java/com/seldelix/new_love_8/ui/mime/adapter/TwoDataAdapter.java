/*
 * A RecyclerView adapter that binds the content1 text of each HuDongEntity to the text_data view
 * of its row.
 */
package com.seldelix.new_love_8.ui.mime.adapter;

import android.content.Context;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.HuDongEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class TwoDataAdapter extends BaseRecylerAdapter<HuDongEntity> {

    public TwoDataAdapter(Context context, List<HuDongEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // This reads mDatas from the base class, so a change to that list needs a notify before
        // rows update.
        holder.setText(R.id.text_data, mDatas.get(position).getContent1());
    }
}
