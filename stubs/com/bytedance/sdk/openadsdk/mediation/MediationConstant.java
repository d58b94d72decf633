// Stand-in for the mediation SDK's MediationConstant (an ad service, not rebuilt): only the ready status.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }
}
