// Stand-in for the mediation SDK's TTAdConstant (an ad service, not rebuilt): only the scene type that
// showAd takes.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public enum RitScenes {
    }
}
