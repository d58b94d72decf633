/*
 * Shows a list screen whose content depends on the type string passed in the intent. initView
 * reads the type, shows it as title text and sets up the RecyclerView. Depending on which marker
 * the type contains, it then loads a background image and asks the presenter for occasion or stage
 * data. Either result fills the adapter. Tapping an item opens DataShowActivity with the entity
 * and a type value of 3.
 */
package com.seldelix.new_love_8.ui.mime.main.three;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityThreeDataBinding;
import com.seldelix.new_love_8.entitys.ThreeDataEntity;
import com.seldelix.new_love_8.ui.mime.adapter.ThreeDataAdapter;
import com.seldelix.new_love_8.ui.mime.main.three.contract.ThreeDataPresenter;
import com.seldelix.new_love_8.ui.mime.main.three.contract.ThreeDataPresenterApi;
import com.seldelix.new_love_8.ui.mime.main.three.contract.ThreeDataView;
import com.seldelix.new_love_8.ui.mime.main.two.DataShowActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class ThreeDataActivity extends BaseActivity<ActivityThreeDataBinding, ThreeDataPresenterApi> implements ThreeDataView {
    /**
     * Type text from the intent. It picks both the heading and which data set is loaded.
     */
    private String type;
    private ThreeDataAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_three_data);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapter is created in initView, so this needs initView to have run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                ThreeDataEntity entity= (ThreeDataEntity) o;
                Bundle bundle=new Bundle();
                bundle.putInt("type",3);
                bundle.putSerializable("data",entity);
                skipAct(DataShowActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        createPresenter(new ThreeDataPresenter(mContext,this));
        type=getIntent().getStringExtra("type");
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);
        binding.text3.setText(type);
        // The adapter starts with no data, and the list stays empty until a presenter callback
        // fills it.
        adapter=new ThreeDataAdapter(mContext,null,R.layout.rec_item_datatwo);
        binding.dataRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.dataRec.setAdapter(adapter);
        // A type containing neither marker loads no data and leaves the list empty.
        if(type.contains("场合")){
            Glide.with(mContext).load(R.mipmap.ic_ltch).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgBg);
            presenter.loadOccasionData();
        }else if(type.contains("阶段")){
            Glide.with(mContext).load(R.mipmap.ic_scjd).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgBg);
            presenter.loadStageData();
        }
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id=view.getId();
        if(id == R.id.iv_title_back){
            finish();
        }
    }

    @Override
    public void ListChangHeData(List<ThreeDataEntity> datalList) {
        // Both callbacks feed the same adapter in the same way. Only one of them is triggered per
        // screen, depending on the type.
        adapter.addAllAndClear(datalList);
    }
    @Override
    public void ListJieDuanData( List<ThreeDataEntity> datalList) {
        adapter.addAllAndClear(datalList);
    }

    @Override
    public void hideLoading() {

    }
}
