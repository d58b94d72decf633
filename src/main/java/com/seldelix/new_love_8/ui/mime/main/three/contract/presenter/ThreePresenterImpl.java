/*
 * Fetches a list of ThreeEntity items in two network steps and hands it to a ThreeView. loadData
 * asks a fixed endpoint for a wrapped result. When that result's code is 10000, its data field is
 * taken as a URL and passed to loadList, which fetches that URL and parses the body as a list. A
 * failed request in either step goes to the base callback's onError. Any other code shows the
 * server message as a toast, or a fixed fallback text when the message is empty.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract.presenter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.ThreeEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class ThreePresenterImpl extends BaseCommonPresenter<ThreeView> implements ThreePresenter {
    private Context context;

    public ThreePresenterImpl(Context context, ThreeView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadData() {
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=OOBFGISL1008080256575483904"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                // The response arrives as an untyped object, so it is written to JSON and read
                // back as VtbBaseResult to reach code, msg and data.
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    // The data value's string form is used as the address of the list to fetch
                    // next.
                    loadList(vtbBaseResult.getData().toString());
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }
        });
    }

    public void loadList(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);

            }

            @Override
            public void onNext(Object o) {
                List<ThreeEntity> threeEntityList = mGson.fromJson(mGson.toJson(o), new TypeToken<List<ThreeEntity>>() {
                }.getType());
                // A null or empty list is dropped, so the view keeps whatever it showed before.
                if (threeEntityList != null && threeEntityList.size() > 0) {
                    view.ListData(threeEntityList);
                }
            }
        });
    }
}
