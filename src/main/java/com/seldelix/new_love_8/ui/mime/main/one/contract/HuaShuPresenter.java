/*
 * Loads a list of HuaShuEntity items for a HuaShuView through two chained requests. loadData
 * fetches a result envelope whose data field holds a second url. loadHuaShuList fetches that url,
 * parses the list and passes it to the view. A non-success envelope shows a toast instead.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.HuaShuEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class HuaShuPresenter extends BaseCommonPresenter<HuaShuView>  implements HuaShuPresenterApi{
    private Context context;

    public HuaShuPresenter(Context context, HuaShuView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadData() {
        // The data id resolves to the url that holds the actual list
        String ossUrl="http://api.example/data/getOssUrlByDataId?dataId=MVFPMNTK1030939066667118592";
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // The response is untyped, so it is written back to JSON and parsed again to map
                // it onto VtbBaseResult.
                VtbBaseResult result = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Only code 10000 goes on. Otherwise the server message is toasted, or the fixed
                // fallback text when that message is empty.
                if(result.getCode() ==10000){
                    loadHuaShuList(result.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app": result.getMsg());
                }
            }
        });
    }

    public void loadHuaShuList(String ossUrl){
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                List<HuaShuEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<HuaShuEntity>>(){}.getType());
                // A null or empty list never reaches the view, so whatever it showed before stays.
                if(items!=null && items.size() > 0){
                    view.ListData(items);
                }
            }
        });
    }
}
