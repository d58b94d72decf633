/*
 * A RecyclerView adapter that puts each LoveWordEntity into one text view, as three lines joined
 * together.
 */
package com.seldelix.new_love_8.ui.mime.adapter;

import android.content.Context;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.LoveWordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class LoveWordAdapter extends BaseRecylerAdapter<LoveWordEntity> {
    private Context context;

    public LoveWordAdapter(Context context, List<LoveWordEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        LoveWordEntity entity = mDatas.get(position);
        // String concatenation turns a null part into the text "null". For example, parts "a",
        // null and "c" display as a, null and c on three lines.
        holder.setText(R.id.text_hs, entity.getCt1()+"\n"+entity.getCt2()+"\n"+entity.getCt3());
    }
}
