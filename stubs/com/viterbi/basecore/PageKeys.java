package com.viterbi.basecore;

/**
 * Stand-in for the ad module's page keys (an ad service, not rebuilt): the pages that show an
 * ad when they come to the front.
 */
public enum PageKeys {
    MAIN_ONE, MAIN_TWO, MAIN_THREE, MAIN_MY
}
