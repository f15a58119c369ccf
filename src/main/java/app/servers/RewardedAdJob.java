/*
 * Runs as a background job after the ad dialog opens. It polls the shared loader, then does all UI
 * work in one main-thread post. The loader's loaded and cancelled flags, set from other threads,
 * decide the outcome: cancelled closes quietly, not loaded after the wait shows the retry message,
 * and loaded shows the ad. On reward, the server's sid joins RewardedServers, the row's lock icon
 * opens and the connection starts.
 */
package app.servers;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.ads.AdState;
import app.core.ConnectionManager;
import app.core.RewardedServers;
import app.databinding.RowServerBinding;
import io.tools.models.api.Server;
import io.tools.next.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import utils.AppUtils;

/**
 * Waits, at most WAIT_MS, until the rewarded ad is loaded or cancelled, then closes the loading
 * dialog and shows the ad. Its reward unlocks the server and connects to it.
 */
public final class RewardedAdJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public static final long WAIT_MS = 10000L;

    public final Server server;
    public final RowServerBinding rowBinding;
    public final int offsetX;
    public final RewardedAdDialog dialog;

    public RewardedAdJob(Server server, RowServerBinding rowBinding, int offsetX, RewardedAdDialog dialog) {
        this.server = server;
        this.rowBinding = rowBinding;
        this.offsetX = offsetX;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RewardedAdLoader loader = AdState.rewardedAdLoader;
        long end = SystemClock.uptimeMillis() + WAIT_MS;
        // Sleeping in 100 ms steps bounds the wait; with WAIT_MS at 10000, about 100 checks happen
        // at most before giving up.
        try {
            while (!loader.loaded && !loader.cancelled && SystemClock.uptimeMillis() < end) Thread.sleep(100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and stops waiting early; the outcome is then decided by
            // the flags as they stand.
            Thread.currentThread().interrupt();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // The loading dialog is closed first in every case.
            dialog.progressDialog.dialog.dismiss();
            if (loader.cancelled) return;
            if (!loader.loaded) {
                AppUtils.showMessage(loader.activity, loader.activity.getString(R.string.failed_try_again), false);
                return;
            }
            loader.ad.show(loader.activity, () -> {
                RewardedServers.rewardedSids.add(server.getSid());
                rowBinding.costTypeIcon.setImageResource(R.drawable.ic_open_lock);
                ConnectionManager.instance.connect(server);
            });
        });
        return Unit.INSTANCE;
    }
}
