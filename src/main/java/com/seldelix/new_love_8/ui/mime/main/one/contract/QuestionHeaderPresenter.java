/*
 * Loads two lists for a QuestionHeaderView: QuestionEntity items and HeaderEntity items. loadData
 * starts two separate lookups one after the other. Each lookup returns an envelope whose data
 * field is a second url, which loadQuestionList or loadHeaderList then fetches and parses. The two
 * chains share no state, and each delivers to its own view method. A failed envelope shows a
 * toast, and a null or empty final list is dropped.
 */
package com.seldelix.new_love_8.ui.mime.main.one.contract;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_love_8.entitys.HeaderEntity;
import com.seldelix.new_love_8.entitys.QuestionEntity;
import com.seldelix.new_love_8.entitys.VtbBaseResult;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class QuestionHeaderPresenter extends BaseCommonPresenter<QuestionHeaderView>  implements QuestionHeaderPresenterApi{
    private Context context;

    public QuestionHeaderPresenter(Context context, QuestionHeaderView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadData() {
        // Each data id resolves to the url that holds the actual list
        String ossUrl="http://api.example/data/getOssUrlByDataId?dataId=OGCUYZYX1036286970290253824";
        // The second lookup below does not depend on this one's result, and each chain feeds its
        // own view method.
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // Round-tripping through JSON maps the untyped response onto VtbBaseResult.
                VtbBaseResult result = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Code 10000 is the only success path. Any other code toasts the server message,
                // or the fallback text when that message is empty.
                if(result.getCode() ==10000){
                    loadQuestionList(result.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app": result.getMsg());
                }
            }
        });
        String ossUrl2="http://api.example/data/getOssUrlByDataId?dataId=DNLQXIWF1046797011044806656";
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl2), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult result = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Same check as above, but success here leads to the header list instead of the
                // question list.
                if(result.getCode() ==10000){
                    loadHeaderList(result.getData().toString());
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(result.getMsg()) ? "数据请求失败,请重新打开app": result.getMsg());
                }
            }
        });
    }
    public void loadQuestionList(String ossUrl){
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                // The TypeToken keeps the element type so Gson builds QuestionEntity objects.
                // Without it, the list would hold generic maps.
                List<QuestionEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<QuestionEntity>>(){}.getType());
                // Null or empty results are dropped, leaving the view as it was.
                if(items!=null && items.size() > 0){
                    view.ListQuestionData(items);
                }
            }
        });
    }
    public void loadHeaderList(String ossUrl){
        newMyConsumer(mApiWrapper.commonRequest_get_object(ossUrl), new SimpleMyCallBack(){
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                List<HeaderEntity> items = mGson.fromJson(mGson.toJson(o), new TypeToken<List<HeaderEntity>>(){}.getType());
                // As with questions, a null or empty header list never reaches the view.
                if(items!=null && items.size() > 0){
                    view.ListHeaderData(items);
                }
            }
        });
    }
}
