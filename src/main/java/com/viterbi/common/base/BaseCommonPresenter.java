/*
 * Runs a request's Callable on a shared cached thread pool and posts the outcome to the main
 * looper, so callbacks may touch views. The pool and the handler are static, so every presenter
 * shares them.
 */
package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Presenter base: runs requests off the main thread and hands their results to the callback on
 * the main thread.
 */
public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected V view;
    protected ApiWrapper mApiWrapper = ApiWrapper.getInstance();
    protected Gson mGson = new Gson();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    protected void newMyConsumer(Callable<Object> request, SimpleMyCallBack callBack) {
        WORKER.execute(() -> {
            try {
                Object result = request.call();
                MAIN.post(() -> callBack.onNext(result));
            } catch (Exception e) {
                // Any exception that is not already an APIException becomes code -1 with its
                // message; String.valueOf turns a null message into the text "null".
                APIException error = e instanceof APIException ? (APIException) e : new APIException(-1, String.valueOf(e.getMessage()));
                MAIN.post(() -> callBack.onError(error));
            }
        });
    }
}
