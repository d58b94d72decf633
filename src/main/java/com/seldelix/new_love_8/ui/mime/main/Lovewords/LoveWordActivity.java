/*
 * Shows one randomly chosen love line, loaded through a presenter that initView creates and that
 * the refresh button calls again. The presenter hands the full list to ListLoveData, which picks
 * one entry and joins its three text fields into textLove. The copy and share actions read
 * whatever textLove currently holds, so they always act on the last entry shown.
 */
package com.seldelix.new_love_8.ui.mime.main.Lovewords;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityLoveWordBinding;
import com.seldelix.new_love_8.entitys.LoveWordEntity;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordPresenter;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordPresenterImpl;
import com.seldelix.new_love_8.ui.mime.main.Lovewords.contract.LoveWordView;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LoveWordActivity extends BaseActivity<ActivityLoveWordBinding, LoveWordPresenter> implements LoveWordView {
    /**
     * Picks quantity distinct entries by drawing random indexes and redrawing repeats, so the
     * result is in draw order, not list order. A null or empty input gives a new empty list. When
     * quantity is at least the size, the input list object itself comes back unshuffled. For
     * example, size 5 and quantity 1 means a single draw and a one-element list.
     */
    private List<LoveWordEntity> getRandomData(List<LoveWordEntity> dataList, int quantity) {
        List<LoveWordEntity> randomData = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return randomData;
        }
        Random rand = new Random();
        int totalItems = dataList.size();
        if (quantity >= totalItems) return dataList;
        List<Integer> set = new ArrayList<>();
        // The loop always ends because quantity is below totalItems at this point, so enough
        // distinct indexes exist.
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

    private void shareText() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Shares the text as displayed, with the three fields already joined by newlines.
        sendIntent.putExtra(Intent.EXTRA_TEXT, binding.textLove.getText().toString());
        Intent shareIntent = Intent.createChooser(sendIntent, "分享文字内容");
        startActivity(shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_love_word);
    }

    @Override
    public void ListLoveData(List<LoveWordEntity> data) {
        // With quantity 1 this yields one random entry, or the whole list when it holds a single
        // entry. get(0) needs a non-empty list, which the presenter ensures by calling only with
        // items.
        List<LoveWordEntity> randomData = getRandomData(data, 1);
        binding.textLove.setText(randomData.get(0).getCt1() + "\n" + randomData.get(0).getCt2() +"\n"+randomData.get(0).getCt3());
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        // The presenter must exist before loadLoveWords is called on the next line.
        createPresenter(new LoveWordPresenterImpl(mContext, LoveWordActivity.this));
        presenter.loadLoveWords();
        binding.include.setTitleStr("土味情话");
        binding.include.tvTitle.setTextColor(this.getColor(R.color.white));
        binding.include.ivTitleBack.setImageResource(R.mipmap.ic_back_white);

        CoreManager.getInstance().showInContainer(this, binding.container);
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ic_hyt:
                // Reloading repeats both network requests and then picks a fresh random entry from
                // the new list.
                presenter.loadLoveWords();
                break;
            case R.id.ic_fz:
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same joined text that is displayed, so copy and share always carry
                // identical content.
                ClipData clip = ClipData.newPlainText("label", binding.textLove.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("文本已复制到剪贴板");
                break;
            case R.id.ic_fx:
                shareText();
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    public void hideLoading() {

    }
}
