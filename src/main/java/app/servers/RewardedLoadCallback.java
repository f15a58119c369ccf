/*
 * Called by the ads library when a rewarded load ends. On success it stores the ad before setting
 * loaded, so a poller that sees loaded as true also sees ad. On a failure while not cancelled, it
 * schedules a ReloadTask on the main thread after RETRY_DELAY_MS and passes on both offsets.
 */
package app.servers;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Keeps a loaded ad; after a failed load, unless cancelled, requests again later. */
public final class RewardedLoadCallback implements RewardedAd.LoadCallback {
    public static final long RETRY_DELAY_MS = 5000L;

    public final RewardedAdLoader loader;
    public final int offsetX;
    public final int offsetY;

    public RewardedLoadCallback(RewardedAdLoader loader, int offsetX, int offsetY) {
        this.loader = loader;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        loader.ad = ad;
        loader.loaded = true;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        if (!loader.cancelled) {
            new Handler(Looper.getMainLooper()).postDelayed(new ReloadTask(loader, offsetX, offsetY), RETRY_DELAY_MS);
        }
    }
}
