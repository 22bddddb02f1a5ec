// Stand-in for Yandex Mobile Ads' Reward, not the real SDK.
// Rule: a load fills on the main looper unless the unit id contains "nofill"; show reports shown, impression, reward where there is one, then closed, in that order; a click only from a test's own call.
package com.yandex.mobile.ads.rewarded;

/**
 * Has no amount or type, unlike the real SDK's Reward.
 */
public interface Reward {
}
