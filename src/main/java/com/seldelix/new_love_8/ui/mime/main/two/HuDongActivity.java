/*
 * Shows one of two lists of HuDongEntity items, chosen by the string extra "type", which also
 * becomes the page heading. initView builds the presenter and the adapter, then asks the presenter
 * for interaction or confession data depending on which keyword the type contains. The presenter
 * later calls ListHuDongData or ListBiaoBaiData with the parsed list. Tapping an item opens
 * DataShowActivity with type 2 and the item as its data.
 */
package com.seldelix.new_love_8.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityHuDongBinding;
import com.seldelix.new_love_8.entitys.HuDongEntity;
import com.seldelix.new_love_8.ui.mime.adapter.TwoDataAdapter;
import com.seldelix.new_love_8.ui.mime.main.two.interaction.HuDongPresenter;
import com.seldelix.new_love_8.ui.mime.main.two.interaction.HuDongPresenterImpl;
import com.seldelix.new_love_8.ui.mime.main.two.interaction.HuDongView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * 互动列表页或表白墙列表页
 */
public class HuDongActivity extends BaseActivity<ActivityHuDongBinding, HuDongPresenter> implements HuDongView {
    private TwoDataAdapter adapter;
    private String type;

    /**
     * Both callbacks pass the list to the adapter's addAllAndClear; they differ only in which
     * presenter request produced them.
     */
    @Override
    public void ListBiaoBaiData(List<HuDongEntity> dataList) {
        adapter.addAllAndClear(dataList);
    }

    @Override
    public void ListHuDongData(List<HuDongEntity> dataList) {
        adapter.addAllAndClear(dataList);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Relies on the adapter already existing, which initView creates.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                HuDongEntity huDongEntity = (HuDongEntity) item;
                Bundle bundle = new Bundle();
                // Type 2 tells DataShowActivity to read the data extra as a HuDongEntity.
                bundle.putInt("type", 2);
                bundle.putSerializable("data", huDongEntity);
                skipAct(DataShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        // The presenter must be created before the load calls below use it.
        createPresenter(new HuDongPresenterImpl(mContext, this));
        type = this.getIntent().getStringExtra("type");
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);
        binding.text3.setText(type);
        // The adapter starts with no items; rows arrive through the view callbacks once a request
        // succeeds.
        adapter = new TwoDataAdapter(mContext, null, R.layout.rec_item_datatwo);
        binding.dataRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.dataRec.setAdapter(adapter);
        // The interaction keyword is checked first, so a type containing both words loads
        // interaction data; a type with neither sets no background and loads nothing.
        if (type.contains("互动")) {
            Glide.with(mContext).load(R.mipmap.ic_hdlt).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgBg);
            presenter.loadInteractionData();
        } else if (type.contains("表白")) {
            Glide.with(mContext).load(R.mipmap.ic_bbsj).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgBg);
            presenter.loadConfessionData();
        }
        CoreManager.getInstance().showForActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_hu_dong);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }

    }

    @Override
    public void hideLoading() {

    }
}
