// Stand-in for Pangle's interstitial ad request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public final class PAGInterstitialRequest {
}
