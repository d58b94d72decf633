// Stand-in for the mediation SDK's RewardVideoAd listener (an ad service, not rebuilt): the app's
// callbacks for a reward video.
package com.bytedance.msdk.api.ad.listener.reward;

import com.bytedance.msdk.api.reward.AdExtraProvider;

public interface RewardVideoAd {

    void onAdClick();

    void onAdClosed();

    void onVideoComplete();

    void onSkippedVideo();

    void onRewardVerify(AdExtraProvider provider);
}
