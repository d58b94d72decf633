/*
 * Detail screen that shows a title and body text taken from an entity passed in the launching
 * intent. The int extra "type" picks the entity class. A value of 2 means a HuDongEntity, as sent
 * by HuDongActivity. Any other value, including the default 0 when the extra is missing, means a
 * ThreeDataEntity.
 */
package com.seldelix.new_love_8.ui.mime.main.two;

import android.os.Bundle;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityDataShowBinding;
import com.seldelix.new_love_8.entitys.HuDongEntity;
import com.seldelix.new_love_8.entitys.ThreeDataEntity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class DataShowActivity extends BaseActivity<ActivityDataShowBinding, BasePresenter> {
    private int type;
    private HuDongEntity data;
    private ThreeDataEntity data2;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        type = this.getIntent().getIntExtra("type", 0);
        // A HuDongEntity fills the title from content1 and the body from content2, while a
        // ThreeDataEntity uses name and content.
        if (type == 2) {
            data = (HuDongEntity) this.getIntent().getSerializableExtra("data");
            binding.textTit.setText(data.getContent1());
            binding.textCon.setText(data.getContent2());
        } else {
            data2 = (ThreeDataEntity) this.getIntent().getSerializableExtra("data");
            binding.textTit.setText(data2.getName());
            binding.textCon.setText(data2.getContent());
        }
        CoreManager.getInstance().showInContainer(this,binding.container5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_data_show);
    }

    @Override
    public void onClickCallback(View view) {
        // Only the back arrow is handled; it closes this screen.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }

    }
}
