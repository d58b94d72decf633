// Stand-in for the mediation SDK's AdExtraProvider (an ad service, not rebuilt): the reward that
// a reward video hands to the app.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface AdExtraProvider {

    float getRewardAmount();

    String getRewardName();

    Map<String, Object> getCustomData();

    boolean isRewardVerify();
}
