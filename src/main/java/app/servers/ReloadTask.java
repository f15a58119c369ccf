/*
 * Restarts a rewarded ad load for a RewardedAdLoader: run clears the loader's loaded and cancelled
 * flags, then calls RewardedAd.load on the loader's activity with a fresh AdRequest and a
 * RewardedLoadCallback that carries the same offsets.
 */
package app.servers;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ReloadTask implements Runnable {
    public final RewardedAdLoader loader;
    public final int offsetX;
    public final int offsetY;

    public ReloadTask(RewardedAdLoader loader, int offsetX, int offsetY) {
        this.loader = loader;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        loader.loaded = false;
        loader.cancelled = false;
        AppCompatActivity activity = loader.activity;
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(activity, "r5MlWhn", new AdRequest(builder), new RewardedLoadCallback(loader, offsetX, offsetY));
    }
}
