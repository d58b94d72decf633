package com.library.middle;

/**
 * Binding mapper of the middle library module, which has no layouts of its own: like the
 * framework's, it binds none.
 */
public class DataBinderMapperImpl extends com.viterbi.common.DataBinderMapperImpl {
}
