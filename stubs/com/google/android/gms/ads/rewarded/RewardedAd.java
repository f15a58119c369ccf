package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's rewarded ad (ads are not rebuilt here): a load succeeds on the main
 * thread unless a test has asked for failures with failNextLoads, and showing the ad grants the
 * reward at once.
 */
public final class RewardedAd {
    /** How many of the next loads fail; only tests set it. */
    public static int failNextLoads;

    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failNextLoads > 0) {
                failNextLoads--;
                callback.onAdFailedToLoad("No fill for " + adUnitId);
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void show(Activity activity, Runnable onReward) {
        // The reward is granted at once with no ad shown, unlike the SDK, which rewards only after
        // the user watches the ad.
        onReward.run();
    }
}
