package com.bytedance.msdk.core.ad.bridge.loader;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Failed ad request: reads the error code and message out of the values of the bridge that the ad
 * network hands back with the failure. A missing bridge or value reads as error -999.
 */
public class AdRequestBridge {

    /**
     * Keys into the bridge's values, read as an Integer and a String.
     */
    private static final int KEY_ERROR_CODE = 50011;
    private static final int KEY_ERROR_MESSAGE = 50012;

    private final ValueSet values;

    public AdRequestBridge(Bridge bridge) {
        // A null bridge leaves values null, and both getters then fall back to their defaults.
        values = bridge != null ? bridge.values() : null;
    }

    public int getErrorCode() {
        Integer code = values != null ? values.objectValue(KEY_ERROR_CODE, Integer.class) : null;
        return code != null ? code : -999;
    }

    public String getErrorMessage() {
        String message = values != null ? values.objectValue(KEY_ERROR_MESSAGE, String.class) : null;
        // Also returned when the message is present but not a String.
        return message != null ? message : "adn return data is null";
    }
}
