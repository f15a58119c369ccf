/*
 * Shared between the load callback, which sets ad and loaded, and RewardedAdJob, which polls the
 * flags from a background thread; volatile makes those writes visible across threads.
 */
package app.servers;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** The state of the rewarded ad being loaded for activity. */
public final class RewardedAdLoader {
    public final AppCompatActivity activity;
    public volatile boolean loaded;
    public volatile boolean cancelled;
    public volatile RewardedAd ad;

    public RewardedAdLoader(AppCompatActivity activity) {
        this.activity = activity;
    }
}
