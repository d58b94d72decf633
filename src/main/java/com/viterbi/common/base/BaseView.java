package com.viterbi.common.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {

    void hideLoading();
}
