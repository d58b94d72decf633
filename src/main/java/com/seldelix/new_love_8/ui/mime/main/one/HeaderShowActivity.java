/*
 * Shows one couple avatar from a "url" extra and can save it to the gallery. initView loads the
 * image into headerImg with Glide and keeps the same url in a field. Save runs through three
 * steps: a storage-permission request via XXPermissionManager, a confirm dialog, then a background
 * thread. That thread fetches the image as a Bitmap through Glide and passes it back to the UI
 * thread, where VtbFileUtil writes it as a JPEG. The outcome is reported by toast.
 */
package com.seldelix.new_love_8.ui.mime.main.one;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cmblt.jd.R;
import com.seldelix.new_love_8.databinding.ActivityHeaderShowBinding;
import com.seldelix.new_love_8.utils.VTBStringUtils;
import com.seldelix.new_love_8.utils.VTBTimeUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.concurrent.ExecutionException;

public class HeaderShowActivity extends BaseActivity<ActivityHeaderShowBinding, BasePresenter> {

    /**
     * Set in initView from the intent and read later by the save thread. It holds null if the
     * extra was absent.
     */
    private String url = "";

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        binding.include.setTitleStr("情侣头像");
        String zsUrl = getIntent().getStringExtra("url");

        // DiskCacheStrategy.ALL keeps the fetched data on disk, so the later asBitmap load of the
        // same url can come from cache.
        Glide.with(mContext)
                .load(zsUrl)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.headerImg);
        url = zsUrl;

        // The activity's container is handed to CoreManager, and showOnOpen is called once the
        // view is set up.
        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().showOnOpen(this);
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.ic_save) {
            // requestResult receives whether the storage permissions were granted. When they are
            // not, nothing further happens.
            XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean allow) {
                            if (allow) {
                                // The confirm dialog adds a second step before saving; choosing
                                // cancel does nothing.
                                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        // Glide's blocking submit().get() may not run on the main
                                        // thread, so the fetch runs on a new Thread.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // A one-element final array lets the inner Runnable
                                                    // read the bitmap, because captured locals must be
                                                    // effectively final.
                                                    final Bitmap[] bitmap = {Glide.with(mContext).asBitmap().load(url).submit().get()};
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A null bitmap produces no file and no toast.
                                                            if (bitmap[0] != null) {
                                                                // The file name comes from the current time, so
                                                                // repeated saves give distinct names; the toast
                                                                // tells whether the save worked.
                                                                boolean saved = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap[0], "dearxy", VTBTimeUtils.currentDateParserLong() + ".jpg", true);
                                                                // Logs the boolean save result as text.
                                                                VtbLogUtil.e("-------------", saved + "");
                                                                ToastUtils.showShort(saved ? "已保存至相册" : "保存失败");
                                                            }
                                                        }
                                                    });
                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                    runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                    runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                                                }
                                            }
                                        }).start();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_header_show);
    }
}
