/*
 * Shows one randomly chosen script entry from a HuaShuPresenter. initView creates the presenter,
 * requests data and sets the title. ListData picks one entry with getRandomData and sets its
 * title. It then walks the entry's content beans in order, appending an ImageView for type "1" or
 * a TextView for type "0" to containerLayout; beans with any other type are skipped.
 */
package com.seldelix.new_love_8.ui.mime.main.one;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityHuaShuBinding;
import com.seldelix.new_love_8.entitys.HuaShuEntity;
import com.seldelix.new_love_8.ui.mime.main.one.contract.HuaShuPresenter;
import com.seldelix.new_love_8.ui.mime.main.one.contract.HuaShuPresenterApi;
import com.seldelix.new_love_8.ui.mime.main.one.contract.HuaShuView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HuaShuActivity extends BaseActivity<ActivityHuaShuBinding, HuaShuPresenterApi> implements HuaShuView {

    /**
     * Draws distinct random indexes by redrawing repeats, and returns the input list itself when
     * desiredQuantity is not below its size. With the quantity of 1 used in ListData, a
     * one-element list comes back as is, and a longer list yields one random element.
     */
    private List<HuaShuEntity> getRandomData(List<HuaShuEntity> list, int desiredQuantity) {
        List<HuaShuEntity> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        Random random = new Random();
        int listSize = list.size();

        // 期望数量不小于列表大小时直接返回原列表
        if (desiredQuantity >= listSize) {
            return list;
        }

        // 避免重复选择同一元素
        List<Integer> indexes = new ArrayList<>();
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

    @Override
    public void ListData(List<HuaShuEntity> entities) {
        // get(0) needs at least one entity, because a null or empty input yields an empty result.
        HuaShuEntity huaShuEntity = getRandomData(entities, 1).get(0);
        binding.teachTitle.setText(huaShuEntity.getTitle());

        // Views are appended after any existing children, so every ListData call adds to
        // containerLayout.
        for (HuaShuEntity.ContentBean bean : huaShuEntity.getContent()) {
            // The type is compared as a string: "1" becomes an image and "0" becomes text.
            if (bean.getType().equals("1")) {
                // 创建并添加ImageView
                ImageView imageView = new ImageView(this);
                // The height of 600 and the margins are raw pixels, since LayoutParams and
                // setMargins take pixel values.
                LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600);
                p2.setMargins(10, 16, 10, 0);
                imageView.setLayoutParams(p2);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(bean.getCt())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH).into(imageView);
                binding.containerLayout.addView(imageView);
            } else if (bean.getType().equals("0")) {
                // 创建并添加TextView
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p1.setMargins(24, 24, 24, 0);
                textView.setLayoutParams(p1);
                // setTextSize with a single argument uses sp units, while setLineHeight takes
                // pixels.
                textView.setTextSize(14);
                textView.setLineHeight(40);
                textView.setTextColor(Color.parseColor("#000000"));
                // The appended newline leaves a blank line after each text block.
                textView.setText(bean.getCt() + "\n");
                binding.containerLayout.addView(textView);
            }

        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The presenter must exist before loadData is called on it.
        createPresenter(new HuaShuPresenter(mContext, this));
        presenter.loadData();
        binding.include.setTitleStr("邀约话术");
        CoreManager.getInstance().showInDetailContainer(this, binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The back arrow is the only click this screen handles.
        if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_hua_shu);
    }
}
