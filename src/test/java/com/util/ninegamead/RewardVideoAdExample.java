/*
 * Runs the reward-ad wrapper end to end under Robolectric and prints every listener event, reading
 * the app and position ids from the appId and posId system properties when they are set.
 */
package com.util.ninegamead;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoAd ad = RewardVideoAd.CreateRewardAd();
        // Overriding add sends each Recorder callback to standard output instead of storing it,
        // and returning true keeps the Collection.add contract.
        ad.setListener(new RewardVideoAdTest.Recorder() {
            @Override
            public boolean add(String event) {
                System.out.println(event);
                return true;
            }
        });
        ad.Init(activity, System.getProperty("appId", "example-app"), System.getProperty("posId", "example-pos"), true);
        ad.requestAd(activity);
        ad.requestAd(activity);
        while (ad.IsCachedAd()) {
            ad.showAd();
        }
        ad.Dispose();
    }
}
