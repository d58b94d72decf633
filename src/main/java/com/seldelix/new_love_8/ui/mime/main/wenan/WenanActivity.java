/*
 * Shows one randomly chosen sentence and lets the user fetch another, copy it or share it.
 * initView builds a WenanPresenter that first fetches a data address and then the sentence list.
 * The presenter calls back ListLoveData, which picks one entry and writes its sentence into
 * textLove. Copy and share both read whatever textLove currently shows, so they act on the last
 * delivered sentence.
 */
package com.seldelix.new_love_8.ui.mime.main.wenan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityLoveWordBinding;
import com.seldelix.new_love_8.entitys.WenAnEntity;
import com.seldelix.new_love_8.ui.mime.main.wenan.presenter.WenanPresenter;
import com.seldelix.new_love_8.ui.mime.main.wenan.presenter.WenanPresenterContract;
import com.seldelix.new_love_8.ui.mime.main.wenan.presenter.WenanView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WenanActivity extends BaseActivity<ActivityLoveWordBinding, WenanPresenterContract> implements WenanView {

    /**
     * Picks n distinct entries by drawing random indexes and rejecting repeats, keeping draw
     * order. Null or empty input yields a new empty list, and when n is at least the size the
     * input list itself is returned rather than a copy. Example: size 5 and n 1 takes one draw,
     * say index 3, and returns a list holding data.get(3).
     */
    private List<WenAnEntity> getRandomData(List<WenAnEntity> data, int n) {
        List<WenAnEntity> choisedData = new ArrayList<>();
        if (data == null || data.isEmpty())
            return choisedData;

        Random random = new Random();
        int availableCount = data.size();

        if (n >= availableCount)
            return data;

        List<Integer> randomIndex = new ArrayList<>();
        // The loop ends only once n distinct indexes exist, which the earlier n >= size check
        // keeps reachable.
        while (randomIndex.size() < n) {
            int tempIndex = random.nextInt(availableCount);
            if (!randomIndex.contains(tempIndex))
                randomIndex.add(tempIndex);
        }

        for (Integer index : randomIndex) {
            choisedData.add(data.get(index));
        }

        return choisedData;
    }


    private void shareText() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, binding.textLove.getText().toString());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "分享文字内容"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_love_word);
    }



    @Override
    public void initView() {
        // The presenter has to be created before loadDataUrl is called on it.
        createPresenter(new WenanPresenter(mContext, this));
        presenter.loadDataUrl();//先加载远程地址
        binding.include.setTitleStr("朋友圈文案");
        binding.include.tvTitle.setTextColor(getColor(R.color.white));
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);

        CoreManager.getInstance().attach(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_title_back) {
            finish();
        } else if (viewId == R.id.ic_hyt) {
            // Re-runs the whole two-request chain, so a fresh list arrives and a new random
            // sentence replaces the text.
            presenter.loadDataUrl();
        } else if (viewId == R.id.ic_fz) {
            //文本复制到剪切板
            ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCd = ClipData.newPlainText("label", binding.textLove.getText().toString());
            systemService.setPrimaryClip(textCd);
            ToastUtils.showShort("文本已复制到剪贴板");
        } else if (viewId == R.id.ic_fx) {
            shareText();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void ListLoveData(List<WenAnEntity> list) {
        // With a non-empty list, as the presenter sends, the result holds exactly one element, so
        // index 0 exists.
        List<WenAnEntity> entities = getRandomData(list, 1);
        binding.textLove.setText(entities.get(0).getSentence());
    }

}
