/*
 * Loads two HuDongEntity lists, confession and interaction, each in two network steps, and hands
 * them to a HuDongView. Each public load method requests its own fixed endpoint. A wrapped result
 * with code 10000 carries in its data field the URL of the actual list, which the matching
 * loadConfessionList or loadInteractionList then fetches and parses. Any other code shows the
 * server message as a toast, or a fixed fallback text when that message is empty. Failed requests
 * go to the base callback's onError.
 */
package com.seldelix.new_love_8.ui.mime.main.two.interaction;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.HuDongEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class HuDongPresenterImpl extends BaseCommonPresenter<HuDongView> implements HuDongPresenter {
    private Context context;

    public HuDongPresenterImpl(Context context, HuDongView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadConfessionData() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=AXCSMNHJ1008080258471309312"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                // The response comes back as an untyped object, so it is written to JSON and read
                // again as VtbBaseResult to reach code, msg and data.
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    // The data value's string form is taken as the address of the confession list.
                    loadConfessionList(vtbBaseResult.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the interaction list from the URL found by loadInteractionData and reports it
     * through ListHuDongData.
     */
    public void loadInteractionList(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                // The TypeToken keeps the generic element type, so Gson builds HuDongEntity
                // objects rather than maps.
                List<HuDongEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<HuDongEntity>>() {
                }.getType());
                // A null or empty list is ignored, leaving the current rows in place.
                if (items != null && items.size() > 0) {
                    view.ListHuDongData(items);
                }
            }
        });
    }

    @Override
    public void loadInteractionData() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=DQHLMBWH1008080258806853632"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    loadInteractionList(vtbBaseResult.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }
        });
    }

    /**
     * Mirrors loadInteractionList, but the parsed list goes to ListBiaoBaiData.
     */
    public void loadConfessionList(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                List<HuDongEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<HuDongEntity>>() {
                }.getType());
                if (items != null && items.size() > 0) {
                    view.ListBiaoBaiData(items);
                }
            }
        });
    }
}
