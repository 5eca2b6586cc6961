/*
 * Wraps the NGA SDK reward video flow. Init stores the app and position ids and starts the SDK,
 * and requestAd then loads an ad with this object as the SDK listener. Each ready controller is
 * queued until showAd polls it. SDK callbacks are forwarded to the one AdListener from
 * setListener, with errors sent as onAdCachedError and completion as onAdReward.
 */
package com.util.ninegamead;

import android.app.Activity;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RewardVideoAd implements NGAVideoListener {
    /**
     * Loaded controllers in arrival order: onReadyAd appends, while showAd, IsCachedAd and Dispose
     * take from the head.
     */
    private Queue<NGAdController> mControllerQueue = new ConcurrentLinkedQueue<>();
    private AdListener mAdListener;

    /**
     * Placeholders until Init overwrites them; initSdk and requestAd read these fields, so Init
     * must run first.
     */
    private String APP_ID = "YOUR_APP_ID";
    private String AD_ID = "YOUR_AD_ID";

    public static RewardVideoAd CreateRewardAd() {
        return new RewardVideoAd();
    }

    public void setListener(AdListener adListener) {
        this.mAdListener = adListener;
    }

    public void Init(Activity activity, String appid, String posId, boolean debug) {
        APP_ID = appid;
        AD_ID = posId;
        initSdk(activity, debug, new NGASDK.InitCallback() {
            @Override
            public void success() {
                // The listener is read once into a local so the null check and the call use the
                // same reference even if setListener replaces it.
                AdListener listener = mAdListener;
                if (listener != null) {
                    listener.onInit();
                }
            }

            @Override
            public void fail(Throwable throwable) {
                AdListener listener = mAdListener;
                if (listener != null) {
                    // Only the throwable's message is passed on, and that message may be null.
                    listener.onInitFail(throwable.getMessage());
                }
            }
        });
    }

    private void initSdk(Activity activity, boolean debug, NGASDK.InitCallback initCallback) {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> params = new HashMap<>();
        params.put("appId", APP_ID);
        params.put("debugMode", debug);
        ngasdk.init(activity, params, initCallback);
    }

    public void requestAd(Activity activity) {
        // Each request builds fresh properties; the loaded controller arrives later through
        // onReadyAd, and failures arrive through onErrorAd.
        NGAVideoProperties properties = new NGAVideoProperties(activity, APP_ID, AD_ID);
        properties.setListener(this);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    public void showAd() {
        if (mControllerQueue == null) {
            return;
        }
        // poll removes the controller, so each loaded ad is shown at most once and an empty queue
        // does nothing; hasCacheAd is not checked here.
        NGAdController controller = mControllerQueue.poll();
        if (controller != null) {
            controller.showAd();
        }
    }

    public void Dispose() {
        DestroyAd();
    }

    // Drops controllers without a cached ad from the head of the queue
    public boolean IsCachedAd() {
        if (mControllerQueue.isEmpty()) {
            return false;
        }
        boolean hasCachedAd = false;
        while (!mControllerQueue.isEmpty()) {
            // peek keeps a ready controller at the head for showAd. For a queue of stale then
            // ready, the stale one is destroyed and removed, and the loop stops at the ready one
            // and returns true.
            NGAVideoController controller = (NGAVideoController)mControllerQueue.peek();
            if (controller != null) {
                if (controller.hasCacheAd()) {
                    hasCachedAd = true;
                    break;
                }
                controller.destroyAd();
            }
            // The head is removed whether it was destroyed or null, so the loop always moves
            // forward.
            mControllerQueue.poll();
        }
        return hasCachedAd;
    }

    private void DestroyAd() {
        while (!mControllerQueue.isEmpty()) {
            NGAVideoController controller = (NGAVideoController)mControllerQueue.poll();
            if (controller == null) {
                continue;
            }
            controller.destroyAd();
        }
    }

    @Override
    public void onShowAd() {
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onShowAd();
        }
    }

    @Override
    public void onClickAd() {
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }
    @Override
    public void onCloseAd() {
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
    @Override
    public void onErrorAd(int code, String msg) {
        AdListener listener = mAdListener;
        if (listener != null) {
            // SDK errors reach the listener as caching errors, with the code and message
            // unchanged.
            listener.onAdCachedError(code, msg);
        }
    }
    @Override
    public void onRequestAd() {
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onRequestAd();
        }
    }
    @Override
    public <T extends NGAdController> void onReadyAd(T controller) {
        // The controller is queued before the listener is told, so onAdCached can already call
        // showAd.
        mControllerQueue.offer(controller);
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onAdCached();
        }
    }
    @Override
    public void onCompletedAd() {
        // Finishing playback is the event that grants the reward.
        AdListener listener = mAdListener;
        if (listener != null) {
            listener.onAdReward();
        }
    }
}
