// Stand-in for Pangle's rewarded ad request.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardedRequest {
}
