/*
 * Callbacks through which the reward video wrapper reports SDK init, ad loading, showing, clicks,
 * closing and rewards.
 */
package com.util.ninegamead;

public interface AdListener {
    void onInit();

    void onInitFail(String msg);

    void onRequestAd();

    void onAdCachedError(int code, String msg);

    void onAdCached();

    void onShowAd();

    void onAdClicked();

    void onAdClosed();

    void onAdReward();
}
