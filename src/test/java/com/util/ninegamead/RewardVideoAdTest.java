/*
 * Drives the reward-ad wrapper against the NGA stubs and checks the exact order of the callbacks
 * it passes on. setUp gives each test a fresh activity, wrapper and Recorder. initAndRequest
 * leaves one requested ad queued and then clears the log, so assertions see only the events that
 * follow. Controllers fed straight through onReadyAd act as ads the SDK delivered before the
 * request.
 */
package com.util.ninegamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.sirius.nga.properties.NGAVideoController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    /** Records each event that the game hears. */
    static class Recorder extends ArrayList<String> implements AdListener {
        /**
         * Each callback appends its name plus any code and message, separated by spaces, so tests
         * can compare the log with Arrays.asList by List equality.
         */
        public void onInit() { add("onInit"); }
        public void onInitFail(String msg) { add("onInitFail " + msg); }
        public void onRequestAd() { add("onRequestAd"); }
        public void onAdCachedError(int code, String msg) { add("onAdCachedError " + code + " " + msg); }
        public void onAdCached() { add("onAdCached"); }
        public void onShowAd() { add("onShowAd"); }
        public void onAdClicked() { add("onAdClicked"); }
        public void onAdClosed() { add("onAdClosed"); }
        public void onAdReward() { add("onAdReward"); }
    }

    private final Recorder events = new Recorder();
    private Activity activity;
    private RewardVideoAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = RewardVideoAd.CreateRewardAd();
        ad.setListener(events);
    }

    private void initAndRequest() {
        ad.Init(activity, "app", "pos", true);
        ad.requestAd(activity);
        events.clear();
    }

    @Test
    public void initReportsSuccessOrTheFailureMessage() {
        ad.Init(activity, "app", "pos", true);
        // An empty appId makes the stub SDK fail, and its exception message is expected to reach
        // onInitFail unchanged.
        ad.Init(activity, "", "pos", true);
        assertEquals(Arrays.asList("onInit", "onInitFail appId is null or empty"), events);
    }

    @Test
    public void requestAdQueuesTheLoadedAd() {
        ad.Init(activity, "app", "pos", true);
        ad.requestAd(activity);
        assertEquals(Arrays.asList("onInit", "onRequestAd", "onAdCached"), events);
        assertTrue(ad.IsCachedAd());
    }

    @Test
    public void requestAdBeforeInitReportsErrorAndQueuesNothing() {
        ad.requestAd(activity);
        // Without Init, the wrapper is expected to request with the app id YOUR_APP_ID, which the
        // stub rejects with code 1.
        assertEquals(Arrays.asList("onRequestAd", "onAdCachedError 1 appId YOUR_APP_ID is not initialised"), events);
        assertFalse(ad.IsCachedAd());
    }

    @Test
    public void isCachedAdDropsGoneHeadAndKeepsHeldOne() {
        assertFalse(ad.IsCachedAd());
        NGAVideoController gone = new NGAVideoController(ad) {
            public void destroyAd() { events.add("destroyAd"); }
        };
        // Showing it first clears its ad flag, which leaves a spent controller at the head of the
        // queue.
        gone.showAd();
        ad.onReadyAd(gone);
        initAndRequest();
        // The log was just cleared, so the expected destroyAd comes from IsCachedAd discarding the
        // spent head before it finds the requested ad.
        assertTrue(ad.IsCachedAd());
        ad.showAd();
        // The stub's show, completion and close callbacks are expected to arrive as onShowAd,
        // onAdReward and onAdClosed.
        assertEquals(Arrays.asList("destroyAd", "onShowAd", "onAdReward", "onAdClosed"), events);
    }

    @Test
    public void showAdShowsEachAdOnce() {
        ad.showAd();
        assertTrue(events.isEmpty());
        initAndRequest();
        ad.showAd();
        // The second call finds the queue empty and adds no events.
        ad.showAd();
        assertEquals(Arrays.asList("onShowAd", "onAdReward", "onAdClosed"), events);
        assertFalse(ad.IsCachedAd());
    }

    @Test
    public void clickReachesOnAdClicked() {
        ad.onClickAd();
        assertEquals(Arrays.asList("onAdClicked"), events);
    }

    @Test
    public void disposeDestroysEveryQueuedAd() {
        NGAVideoController held = new NGAVideoController(ad);
        ad.onReadyAd(held);
        initAndRequest();
        ad.Dispose();
        // A stub controller starts out holding an ad, so false here shows that Dispose destroyed
        // it.
        assertFalse(held.hasCacheAd());
        assertFalse(ad.IsCachedAd());
    }
}
