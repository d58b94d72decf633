/*
 * Loads the sentence list in two chained GET requests: the first returns a wrapped result whose
 * data is the list's address, and the second fetches that address and hands the parsed list to the
 * view. Both requests go through newMyConsumer with a callback whose errors are left to the base
 * callback's handling.
 */
package com.seldelix.new_love_8.ui.mime.main.wenan.presenter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.seldelix.new_love_8.entitys.WenAnEntity;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class WenanPresenter extends BaseCommonPresenter<WenanView> implements WenanPresenterContract {

    private Context context;

    public WenanPresenter(Context context,WenanView view) {
        super(view);
        this.context = context;
    }
    /**
     * 请求文案数据的地址
     */
    @Override
    public void loadDataUrl() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=ISJRUSHJ987804466621460480"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }

            @Override
            public void onNext(Object o) {
                // The response arrives as a generic object, so it is serialized back to JSON and
                // parsed into VtbBaseResult to read code, msg and data; only code 10000 moves on
                // to the second request.
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    //成功取得地址后请求文案列表数据
                   loadWenAnList(vtbBaseResult.getData().toString());
                } else {
                    // A blank server message is replaced by a fixed prompt, so the toast never
                    // shows empty text.
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }
        });
    }

    public void loadWenAnList(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }
            @Override
            public void onNext(Object o) {
                //请求成功后列表数据进行返回
                List<WenAnEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<WenAnEntity>>() {}.getType());
                // Null or empty lists are dropped silently, so the view is called only with at
                // least one item.
                if (items!=null&&items.size()>0){
                    view.ListLoveData(items);
                }
            }
        });
    }

}
