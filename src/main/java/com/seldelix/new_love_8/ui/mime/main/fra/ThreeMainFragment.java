/*
 * Displays a vertical list of ThreeEntity items supplied by a ThreePresenterImpl, plus two buttons
 * that both open ThreeDataActivity with different "type" extras. initView creates the presenter,
 * asks it to load, then builds the adapter and RecyclerView. The presenter hands results back
 * through the ListData callback, which passes the whole list to the adapter. Clicks reach
 * onClickCallback through the listener that bindEvent registers on the binding.
 */
package com.seldelix.new_love_8.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.FraMain03Binding;
import com.seldelix.new_love_8.entitys.ThreeEntity;
import com.seldelix.new_love_8.ui.mime.adapter.ThreeAdapter;
import com.seldelix.new_love_8.ui.mime.main.three.contract.presenter.ThreePresenterImpl;
import com.seldelix.new_love_8.ui.mime.main.three.contract.presenter.ThreePresenter;
import com.seldelix.new_love_8.ui.mime.main.three.contract.presenter.ThreeView;
import com.seldelix.new_love_8.ui.mime.main.three.ThreeDataActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;

import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, ThreePresenter> implements ThreeView {

    private ThreeAdapter adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    /**
     * Called by the presenter with the loaded entities. It uses the adapter field that initView
     * creates.
     */
    @Override
    public void ListData(List<ThreeEntity> entities) {
        adapter.addAllAndClear(entities);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        createPresenter(new ThreePresenterImpl(mContext, this));
        presenter.loadData();

        // The adapter starts with a null item list, and ListData fills it later.
        adapter = new ThreeAdapter(mContext, null, R.layout.rec_item_datatwo);
        binding.dataRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.dataRec.setAdapter(adapter);
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }


    @Override
    public void onClickCallback(View v) {
        Bundle bundle = new Bundle();
        // Both buttons open the same activity and differ only in the "type" string they send. Any
        // other id falls through, and the unused bundle is dropped.
        switch (v.getId()) {
            case R.id.ic_scjd:
                bundle.putString("type","所处阶段");
                skipAct(ThreeDataActivity.class, bundle);
                break;
            case R.id.ic_ltch:
                bundle.putString("type","聊天场合");
                skipAct(ThreeDataActivity.class, bundle);
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    /**
     * Reports this page's key to CoreManager on every resume, not only when the fragment is first
     * created.
     */
    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().showForPage(getActivity(), PageKeys.MAIN_THREE);
    }
}
