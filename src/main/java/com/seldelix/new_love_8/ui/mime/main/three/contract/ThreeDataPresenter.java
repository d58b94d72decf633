/*
 * Loads one of two ThreeDataEntity lists for a ThreeDataView, each in two chained requests.
 * loadStageData and loadOccasionData each fetch a result envelope whose data field is a second
 * url. loadStageList or loadOccasionList then fetch that url, parse the list and pass it on. Stage
 * data goes to ListJieDuanData and occasion data to ListChangHeData, so the view can tell the two
 * apart.
 */
package com.seldelix.new_love_8.ui.mime.main.three.contract;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.ThreeDataEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class ThreeDataPresenter extends BaseCommonPresenter<ThreeDataView> implements ThreeDataPresenterApi {
    private Context context;

    public ThreeDataPresenter(Context context, ThreeDataView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadStageData() {
        // The data id resolves to the url that holds the actual list
        String ossUrl="http://api.example/data/getOssUrlByDataId?dataId=FYOBCUMQ1042074296023003136";
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // Writing the untyped response back to JSON and parsing it again maps it onto
                // VtbBaseResult.
                VtbBaseResult result = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Only code 10000 continues to the list fetch. Otherwise the server message is
                // toasted, or the fixed fallback when that message is empty.
                if(result.getCode() ==10000){
                    loadStageList(result.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app": result.getMsg());
                }
            }
        });
    }
    public void loadStageList(String ossUrl){
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // The TypeToken carries the element type so Gson produces ThreeDataEntity objects
                // rather than maps.
                List<ThreeDataEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<ThreeDataEntity>>(){}.getType());
                // Null or empty lists are dropped, and the view is not called.
                if(items!=null && items.size() > 0){
                    view.ListJieDuanData(items);
                }
            }
        });
    }

    /**
     * Same as loadStageList, except the parsed list goes to ListChangHeData.
     */
    public void loadOccasionList(String ossUrl){
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                List<ThreeDataEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<ThreeDataEntity>>(){}.getType());
                if(items!=null && items.size() > 0){
                    view.ListChangHeData(items);
                }
            }
        });
    }
    @Override
    public void loadOccasionData() {
        // Uses a different data id from loadStageData; the lookup and success check are otherwise
        // the same.
        String ossUrl="http://api.example/data/getOssUrlByDataId?dataId=SZLMGGZJ1042072596172255232";
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult result = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // On success, the data field, turned into a string, is used as the url of the
                // occasion list.
                if(result.getCode() ==10000){
                    loadOccasionList(result.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app": result.getMsg());
                }
            }
        });
    }
}
