package app.servers;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Clears the loader's loaded and cancelled flags, then requests a new rewarded ad. The offsets are
 * handed on to the load callback.
 */
public final class ReloadTask implements Runnable {
    public final RewardedAdLoader layout;
    public final int offsetX;
    public final int offsetY;

    public ReloadTask(RewardedAdLoader layout, int offsetX, int offsetY) {
        this.layout = layout;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void run() {
        layout.loaded = false;
        layout.cancelled = false;
        AppCompatActivity activity = layout.activity;
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(activity, "r5MlWhn", new AdRequest(builder), new RewardedLoadCallback(layout, offsetX, offsetY));
    }
}
