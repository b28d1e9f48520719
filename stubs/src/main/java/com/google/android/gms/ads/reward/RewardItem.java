// Stand-in for Google Mobile Ads' reward (ad services are not rebuilt): no reward is ever given.
package com.google.android.gms.ads.reward;

/**
 * Empty, unlike the real one with getType and getAmount.
 */
public interface RewardItem {
}
