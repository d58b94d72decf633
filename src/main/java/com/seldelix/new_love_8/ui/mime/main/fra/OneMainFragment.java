/*
 * First tab. It shows four randomly picked questions and the first eight images typed "情侣头像", both
 * supplied through QuestionHeaderView callbacks from QuestionHeaderPresenter, along with shortcut
 * buttons to other screens. initView creates the presenter and calls loadData before building the
 * two adapters, and the callbacks write their results into those adapters. Tapping a question
 * copies its text, and tapping an image opens HeaderShowActivity with its address.
 */
package com.seldelix.new_love_8.ui.mime.main.fra;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.FraMain01Binding;
import com.seldelix.new_love_8.entitys.HeaderEntity;
import com.seldelix.new_love_8.entitys.QuestionEntity;
import com.seldelix.new_love_8.ui.mime.adapter.HeaderAdapter;
import com.seldelix.new_love_8.ui.mime.adapter.QuestionAdapter;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.LoveWordActivity;
import com.seldelix.new_love_8.ui.mime.main.one.ConstellationActivity;
import com.seldelix.new_love_8.ui.mime.main.one.HeaderShowActivity;
import com.seldelix.new_love_8.ui.mime.main.one.HuaShuActivity;
import com.seldelix.new_love_8.ui.mime.main.one.contract.QuestionHeaderPresenterApi;
import com.seldelix.new_love_8.ui.mime.main.one.contract.QuestionHeaderPresenter;
import com.seldelix.new_love_8.ui.mime.main.one.contract.QuestionHeaderView;
import com.seldelix.new_love_8.ui.mime.main.wenan.WenanActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OneMainFragment extends BaseFragment<FraMain01Binding, QuestionHeaderPresenterApi> implements QuestionHeaderView {
    private QuestionAdapter questionAdapter;
    private HeaderAdapter headerAdapter;

    /**
     * Same distinct-random-index draw as the love-line screen. With quantity 4 and ten items, four
     * distinct indexes come back in draw order; with three items, all three return in their
     * original order as the same list object.
     */
    private List<QuestionEntity> getRandomData(List<QuestionEntity> dataList, int quantity) {
        List<QuestionEntity> randomData = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return randomData;
        }
        Random rand = new Random();
        int totalItems = dataList.size();
        if (quantity >= totalItems) return dataList;
        List<Integer> set = new ArrayList<>();
        while (set.size() < quantity) {
            int randomIndex = rand.nextInt(totalItems);
            if (!set.contains(randomIndex)) {
                set.add(randomIndex);
            }
        }
        for (Integer index : set) {
            randomData.add(dataList.get(index));
        }
        return randomData;
    }

    /**
     * Returns the first quantity items, or the whole list when it is no longer. For example,
     * twelve items give the first eight and five items give all five. subList returns a view
     * backed by dataList rather than a new list.
     */
    private List<HeaderEntity> getDataList(List<HeaderEntity> dataList, int quantity) {
        if (dataList == null || dataList.isEmpty()) {
            return new ArrayList<>();
        }
        List<HeaderEntity> firstElements = null;
        if (quantity >= dataList.size()) {
            // No more elements than requested
            return dataList;
        } else {
            // Take the first quantity elements
            firstElements = dataList.subList(0, quantity);
        }
        return firstElements;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }


    @Override
    public void ListQuestionData(List<QuestionEntity> data) {
        // Each delivery draws a new random four, so every reload can show different questions.
        List<QuestionEntity> dataList = getRandomData(data, 4);
        questionAdapter.addAllAndClear(dataList);
    }

    @Override
    public void ListHeaderData(List<HeaderEntity> data) {
        List<HeaderEntity> dataList = new ArrayList<>();
        // Filtering comes before truncation, so the eight shown are the first eight matching
        // entries in the presenter's order.
        for (HeaderEntity item : data) {
            if (item.getType().equals("情侣头像")) {
                dataList.add(item);
            }
        }
        List<HeaderEntity> dataList2 = getDataList(dataList, 8);
        headerAdapter.addAllAndClear(dataList2);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // This uses the adapters, so it must run after initView has created them.
        questionAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The item object handed to the click callback is cast to the entity, and its
                // question text is what gets copied.
                QuestionEntity item = (QuestionEntity) data;
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", item.getQuestion());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("文本已复制到剪贴板");
            }
        });


        headerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                HeaderEntity item = (HeaderEntity) data;
                Bundle bundle = new Bundle();
                // The image address is passed under the key "url".
                bundle.putString("url", item.getImgUrl());
                skipAct(HeaderShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        createPresenter(new QuestionHeaderPresenter(mContext, OneMainFragment.this));
        presenter.loadData();
        binding.htRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        questionAdapter = new QuestionAdapter(mContext, null, R.layout.rec_item_question);

        binding.htRec.setAdapter(questionAdapter);

        // Four columns, so the eight images chosen in ListHeaderData fill two rows.
        binding.txRec.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.txRec.addItemDecoration(new ItemDecorationPading(4));
        // Both adapters start with null data and are filled by the presenter callbacks.
        headerAdapter = new HeaderAdapter(mContext, null, R.layout.rec_item_header);
        binding.txRec.setAdapter(headerAdapter);
        CoreManager.getInstance().showInDetailContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            //跳转话术
            case R.id.ic_dsyl:
            // These five buttons all open the same activity and pass no extra, so they all land on
            // the same screen.
            case R.id.ic_tmqh:
            case R.id.ic_kcby:
            case R.id.ic_yyhs:
            case R.id.ic_xyzp:
                skipAct(HuaShuActivity.class);
                break;
            case R.id.ic_pyqwa:
                skipAct(WenanActivity.class);
                break;
            //更多土味情话
            case R.id.ic_twqh:
                skipAct(LoveWordActivity.class);
                break;
            //更多星座配对
            case R.id.ic_xzpd:
                skipAct(ConstellationActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the MAIN_ONE key, not just once at creation.
        CoreManager.getInstance().showForPage(getActivity(), PageKeys.MAIN_ONE);
    }

    @Override
    public void hideLoading() {

    }
}
