package com.seldelix.new_love_8.common;

import com.viterbi.common.base.VTBApplication;

public class App extends VTBApplication {
    /** The distribution channel reported to the ad module and the privacy page. */
    public static final String CHANNEL = "official";
    public static final String TERMS_URL = "http://resource.example/page/terms.html";
    public static final String PRIVACY_URL = "http://resource.example/page/privacy.html";
}
