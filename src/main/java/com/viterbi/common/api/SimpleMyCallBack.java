package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.VtbLogUtil;

/**
 * Receives a request's parsed JSON body, or its failure, on the main thread.
 */
public abstract class SimpleMyCallBack {

    public abstract void onNext(Object o);

    /**
     * The default only logs the failure; override it to show something to the user. A code of -1
     * means no HTTP status came back.
     */
    public void onError(APIException e) {
        VtbLogUtil.e("SimpleMyCallBack", e.getCode() + " " + e.getMessage());
    }
}
