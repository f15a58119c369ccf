/*
 * Tests unlocking the rewarded server in row 1 by watching an ad. watch taps the row, presses
 * Watch on the prompt and returns the loading dialog; RewardedAd.failNextLoads sets how many loads
 * fail before one succeeds. The tests cover a first-try success, a retry after a failed load,
 * cancelling from the loading dialog, and giving up when no ad comes within the time bound.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.ads.AdState;
import app.core.ConnectionManager;
import app.core.RewardedServers;
import com.google.android.gms.ads.rewarded.RewardedAd;
import io.tools.next.R;

public class RewardedAdTest extends AppTest {
    /** Taps New York, a rewarded server, and Watch on the prompt; returns the loading dialog. */
    private AlertDialog watch() {
        start();
        click(row(activity, 1));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.watchBtn).performClick();
        assertFalse(prompt.isShowing());
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        return loading;
    }

    private void assertUnlockedAndConnected(AlertDialog loading) {
        // Unlocking adds sid 2 to rewardedSids; the row's icon then shows the open lock and the
        // connection's server has sid 2.
        waitFor(() -> RewardedServers.rewardedSids.contains(2));
        assertFalse(loading.isShowing());
        assertEquals(R.drawable.ic_open_lock, icon(row(activity, 1).findViewById(R.id.costTypeIcon)));
        assertEquals(2, ConnectionManager.instance.connection.state.server.getSid());
    }

    @Test
    public void watchingTheAdUnlocksTheServerAndConnects() {
        assertUnlockedAndConnected(watch());
    }

    @Test
    public void aFailedLoadIsRetriedLater() {
        // The first load fails, so the ad is not loaded when the loading dialog appears.
        RewardedAd.failNextLoads = 1;
        AlertDialog loading = watch();
        assertFalse(AdState.rewardedAdLoader.loaded);
        // Moves the main looper's clock on five seconds, which runs the delayed load retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertUnlockedAndConnected(loading);
    }

    @Test
    public void cancelClosesTheLoadingDialogAndShowsNoAd() throws InterruptedException {
        RewardedAd.failNextLoads = 1;
        AlertDialog loading = watch();
        // The negative button is the dialog's cancel button.
        click(loading.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(AdState.rewardedAdLoader.cancelled);
        assertFalse(loading.isShowing());
        // Gives background work time to finish, then runs what it posted, so any late unlock or
        // connect would show up in the checks below.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RewardedServers.rewardedSids.isEmpty());
        assertNull(ConnectionManager.instance.connection.state.server);
    }

    @Test
    public void noAdWithinTheBoundClosesTheLoadingDialogAndSaysSo() {
        // Enough failures that no load succeeds during the test.
        RewardedAd.failNextLoads = 1000;
        AlertDialog loading = watch();
        // Moves the clock past the loading bound so the give-up path runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> !loading.isShowing());
        assertEquals(activity.getString(R.string.failed_try_again), toast());
        assertTrue(RewardedServers.rewardedSids.isEmpty());
    }
}
