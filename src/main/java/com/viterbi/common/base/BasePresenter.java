package com.viterbi.common.base;

/**
 * Marker for the presenters that a screen creates with createPresenter.
 */
public interface BasePresenter {
}
