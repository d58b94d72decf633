/*
 * A RecyclerView adapter whose rows each show the question text of one QuestionEntity.
 */
package com.seldelix.new_love_8.ui.mime.adapter;

import android.content.Context;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.entitys.QuestionEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class QuestionAdapter extends BaseRecylerAdapter<QuestionEntity> {
    private Context context;

    public QuestionAdapter(Context context, List<QuestionEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The base class gives the position, so mDatas must still hold that index when the row is
        // bound.
        holder.setText(R.id.text_question,mDatas.get(position).getQuestion());
    }
}
