/*
 * Displays a small random selection of love-word entries from a LoveWordPresenterImpl, plus
 * buttons that open HuaShuActivity or HuDongActivity. initView creates the presenter and requests
 * the words. ListLoveData receives the full list, keeps at most four random entries through
 * getRandomData, and hands them to the adapter. The hyh button asks the presenter to load again,
 * so each press can show a different four.
 */
package com.seldelix.new_love_8.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.FraMain02Binding;
import com.seldelix.new_love_8.entitys.LoveWordEntity;
import com.seldelix.new_love_8.ui.mime.adapter.LoveWordAdapter;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordPresenterImpl;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordPresenter;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordView;
import com.seldelix.new_love_8.ui.mime.main.one.HuaShuActivity;
import com.seldelix.new_love_8.ui.mime.main.two.HuDongActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, LoveWordPresenter> implements LoveWordView {

    private LoveWordAdapter adapter;

    /**
     * 从列表中随机取出指定数量的数据
     *
     * @param list 原始数据列表
     * @param desiredQuantity 需要返回的数据数量
     * @return 包含随机数据的列表
     */
    private List<LoveWordEntity> getRandomData(List<LoveWordEntity> list, int desiredQuantity) {
        // Distinct indexes are chosen by rejection: a drawn index that is already taken is drawn
        // again, and accepted picks keep their draw order. Example: with 10 items and 4 wanted,
        // the draws 3, 7, 3, 0, 9 yield indexes 3, 7, 0, 9.
        List<LoveWordEntity> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        Random random = new Random();
        int listSize = list.size();

        // 期望数量不小于列表大小时直接返回原列表
        if (desiredQuantity >= listSize) {
            // Here the caller's own list object comes back, not a new one. With 3 items and 4
            // wanted, all 3 are returned in their original order.
            return list;
        }

        // 避免重复选择同一元素
        List<Integer> indexes = new ArrayList<>();
        // The loop ends because desiredQuantity is below listSize by this point. As the two get
        // closer, more draws are rejected.
        while (indexes.size() < desiredQuantity) {
            int randomIndex = random.nextInt(listSize);
            if (!indexes.contains(randomIndex)) {
                indexes.add(randomIndex);
            }
        }

        // 根据随机生成的索引获取数据
        for (int index : indexes) {
            result.add(list.get(index));
        }
        return result;
    }


    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void ListLoveData(List<LoveWordEntity> entities) {
        // Four is the display count, so a list of four or fewer entries is shown whole.
        List<LoveWordEntity> entityList = getRandomData(entities, 4);
        adapter.addAllAndClear(entityList);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        createPresenter(new LoveWordPresenterImpl(mContext, this));
        presenter.loadLoveWords();


        // The adapter starts with no items until ListLoveData supplies them.
        adapter = new LoveWordAdapter(mContext, null, R.layout.rec_item_hs);
        binding.hsRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.hsRec.setAdapter(adapter);
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        Bundle bundle = new Bundle();
        // These five ids share one destination and pass no extras.
        switch (v.getId()) {
            case R.id.ic_xqhs:
            case R.id.ic_wxkcb:
            case R.id.ic_gxsj:
            case R.id.ic_dshhd:
            case R.id.ic_yyhs:
                skipAct(HuaShuActivity.class);
                break;
            // The two HuDongActivity buttons differ only in the "type" value they put in the
            // bundle.
            case R.id.ic_hdlt:
                bundle.putString("type","互动聊天");
                skipAct(HuDongActivity.class, bundle);
                break;
            case R.id.ic_bbsj:
                bundle.putString("type","表白升级");
                skipAct(HuDongActivity.class, bundle);
                break;
            // Reloading calls ListLoveData again, which draws a fresh random subset.
            case R.id.hyh:
                presenter.loadLoveWords();
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the MAIN_TWO key to CoreManager on every resume.
        CoreManager.getInstance().showForPage(getActivity(), PageKeys.MAIN_TWO);
    }
}
