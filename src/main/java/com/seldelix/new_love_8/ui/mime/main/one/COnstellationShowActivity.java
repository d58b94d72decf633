/*
 * Shows the match result for two constellation names passed in the "manname" and "womanname"
 * extras. initView reads the extras, then calls show. show queries two DAOs through
 * DatabaseManager: the constellation table by a combined "A VS. B" key, and the pairing-index
 * table by the two names separately. Only the first row of each result is used. When a query
 * returns null or no rows, its text views keep their layout defaults.
 */
package com.seldelix.new_love_8.ui.mime.main.one;

import android.os.Bundle;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.dao.DatabaseManager;
import com.seldelix.new_love_8.databinding.ActivityConstellationShowBinding;
import com.seldelix.new_love_8.entitys.ConstellactionEntity;
import com.seldelix.new_love_8.entitys.PairingIndexEntitiy;
import com.seldelix.new_love_8.utils.SubStringUtil;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.List;

public class COnstellationShowActivity extends BaseActivity<ActivityConstellationShowBinding, BasePresenter> {

    private String manname;
    private String womanname;

    private void show() {
        // The key is man name, then " VS. ", then woman name, so order matters. Names "X" and "Y"
        // give "X VS. Y", not "Y VS. X".
        List<ConstellactionEntity> constellactionEntityList = DatabaseManager
                .getInstance(mContext)
                .getConstellactionDao()
                .query(manname + " VS. " + womanname);

        if (constellactionEntityList != null && constellactionEntityList.size() > 0) {
            // The score string feeds two views: SubStringUtil derives the index shown here, and
            // tv09 shows the part of the score from index 8 onward.
            binding.tv05.setText("配对指数：" + SubStringUtil.getConstellactionScore(constellactionEntityList.get(0).getScore()));
            binding.tv06.setText(constellactionEntityList.get(0).getWeight());
            binding.tv11.setText(constellactionEntityList.get(0).getNotice());
            binding.tv09.setText("测评结果：" + constellactionEntityList.get(0).getScore().substring(8));
        }

        List<PairingIndexEntitiy> pairingIndexEntitiyList = DatabaseManager
                .getInstance(mContext)
                .getPairingIndexDao()
                .query(manname, womanname);
        if (pairingIndexEntitiyList != null && pairingIndexEntitiyList.size() > 0) {
            PairingIndexEntitiy entitiy = pairingIndexEntitiyList.get(0);
            binding.tv07.setText(entitiy.getYqindex());
            binding.tv08.setText(entitiy.getQqindex());
            binding.tv10.setText(entitiy.getDescription());
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("配对结果");
        binding.include.tvTitle.setTextColor(getColor(R.color.white));
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);

        // A missing extra is null. String concatenation turns it into the text "null" inside the
        // query key.
        manname = getIntent().getStringExtra("manname");
        womanname = getIntent().getStringExtra("womanname");

        show();

        // This runs after show has filled the result views.
        CoreManager.getInstance().showInDetailContainer(this, binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        // The back arrow is the only click this screen handles.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_constellation_show);
    }
}
