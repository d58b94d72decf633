// Stand-in for the mediation SDK's FullScreenAd listener (an ad service, not rebuilt): the app's
// callbacks for a full screen ad.
package com.bytedance.msdk.api.ad.listener.fullscreen;

import java.util.Map;

public interface FullScreenAd {

    void onAdShow(Map<String, Object> extra);

    void onAdClosed(Map<String, Object> extra);

    void onSkippedVideo();
}
