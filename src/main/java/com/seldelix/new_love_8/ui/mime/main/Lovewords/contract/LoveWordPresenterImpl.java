/*
 * Loads love lines in two chained GET requests. The first returns a result whose data field is the
 * address of the list; the second fetches that address and parses it into LoveWordEntity objects.
 * Each response arrives as a generic object and becomes a typed one by serialising it to JSON and
 * parsing it back. Only a non-empty list reaches the view, error callbacks defer to
 * SimpleMyCallBack, and a non-success code shows a toast.
 */
package com.seldelix.new_love_8.ui.mime.main.Lovewords.contract;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.LoveWordEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

public class LoveWordPresenterImpl extends BaseCommonPresenter<LoveWordView> implements LoveWordPresenter {
    private Context context;

    public LoveWordPresenterImpl(Context context, LoveWordView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadLoveWords() {
        // First request resolves the data id to the address of the actual data
        newMyConsumer(mApiWrapper.commonRequest_get_object("http://resource.example/data/getOssUrlByDataId?dataId=VMERKBRO1034540262250262528"), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }

            @Override
            public void onNext(Object o) {
                // The round trip through Gson turns the untyped response into a VtbBaseResult so
                // its code and msg can be read.
                VtbBaseResult baseEntity = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Only code 10000 continues, using the data field's string form as the address for
                // the second request.
                if (baseEntity.getCode() == 10000) {
                    fetchLoveWords(baseEntity.getData().toString());
                } else {
                    // Falls back to a fixed message when the server sends an empty msg.
                    ToastUtils.showShort(StringUtils.isEmpty(baseEntity.getMsg()) ? "数据请求失败,请重新打开app" : baseEntity.getMsg());
                }
            }
        });
    }

    public void fetchLoveWords(String url) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
            }

            @Override
            public void onNext(Object o) {
                // The anonymous TypeToken subclass keeps the List<LoveWordEntity> element type
                // that erasure would otherwise lose, so Gson builds entity objects.
                Type listType = new TypeToken<List<LoveWordEntity>>() {
                }.getType();
                List<LoveWordEntity> data = mGson.fromJson(mGson.toJson(o), listType);
                // A null or empty result is dropped silently, so the view keeps its previous text.
                if (data != null && data.size() > 0) {
                    view.ListLoveData(data);
                }
            }
        });

    }
}
