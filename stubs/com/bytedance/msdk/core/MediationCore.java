// Stand-in for the mediation SDK's MediationCore (an ad service, not rebuilt): holds the privacy
// config the app gives the SDK.
package com.bytedance.msdk.core;

import com.bytedance.msdk.api.ad.LocationInfo;

public class MediationCore {

    private static final MediationCore INSTANCE = new MediationCore();

    private final PrivacyConfig privacyConfig = new PrivacyConfig();

    public static MediationCore getInstance() {
        return INSTANCE;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public static class PrivacyConfig {

        /** The location the app allows to pass on, or null. */
        public LocationInfo location;

        public LocationInfo getLocation() {
            return location;
        }
    }
}
