package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import app.core.ConnectionManager;
import app.core.RewardedServers;
import app.servers.ServerRowUpdateTask;
import io.tools.next.R;

/**
 * Checks the server rows built from the stub list: tapping connects and disconnects, the cost
 * icon, maintenance styling and usage text, the per-row update timer task, and that rebinding rows
 * does not leave extra timer threads.
 */
public class ServerListTest extends AppTest {
    private String text(int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    @Test
    public void tapConnectsAndTheConnectedRowDisconnects() {
        start();
        // Tapping the first row connects to sid 1 and labels that row Disconnect; a second tap
        // disconnects, leaving no server and no Disconnect label on any row.
        click(row(activity, 0));
        assertEquals(1, ConnectionManager.instance.connection.state.server.getSid());
        assertEquals("Disconnect", text(0, R.id.choose));
        click(row(activity, 0));
        assertNull(ConnectionManager.instance.connection.state.server);
        for (int i = 0; i < 4; i++) assertNotEquals("Disconnect", text(i, R.id.choose));
    }

    @Test
    public void costIconShowsAdOrOpenLockOnlyForRewardedTypes() {
        // Added before start so row 2 is bound already unlocked and shows the open lock; row 1,
        // not added, still shows the ad icon.
        RewardedServers.rewardedSids.add(3);
        start();
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.costTypeIcon).getVisibility());
        ImageView rewarded = row(activity, 1).findViewById(R.id.costTypeIcon);
        assertEquals(View.VISIBLE, rewarded.getVisibility());
        assertEquals(R.drawable.ic_ad, icon(rewarded));
        assertEquals(R.drawable.ic_open_lock, icon(row(activity, 2).findViewById(R.id.costTypeIcon)));
    }

    @Test
    public void maintenanceRowsAreGreyWithNoUsageAndOnlyEnabledRowsAreUpdated() {
        start();
        // Maintenance rows get a translucent grey background and show 0% usage whatever the
        // backend reports.
        assertEquals(0x88F3F3F3, ((ColorDrawable) row(activity, 3).getBackground()).getColor());
        assertEquals("0%", text(3, R.id.usageTV));
        assertEquals("35%", text(0, R.id.usageTV));
        assertEquals("60 ms", text(0, R.id.ping));
        // The last row scheduled is Tokyo's: London, below it, is under maintenance.
        assertEquals("Tokyo", activity.adapter.timerTask.server.getName());
    }

    @Test
    public void updateTaskRebindsItsRowWhileActiveAndCancelsAfter() {
        start();
        ServerRowUpdateTask task = activity.adapter.timerTask;
        task.binding.ping.setText("");
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("260 ms", task.binding.ping.getText().toString());
        controller.pause().stop().destroy();
        task.run();
        assertFalse("already cancelled", task.cancel());
    }

    private static long timerThreads() {
        // Counts live threads whose names start with "Timer-", the default thread names of
        // java.util.Timer.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Rebinds all rows five times; the count must return to its value after start, which shows
     * every old row's timer was stopped. waitFor is used because stopped timer threads may take a
     * moment to end.
     */
    @Test
    public void rowsBoundAgainKeepOneTimerEach() {
        start();
        long timers = timerThreads();
        for (int i = 0; i < 5; i++) {
            activity.adapter.notifyDataSetChanged();
            waitFor(() -> row(activity, 0) != null);
        }
        waitFor(() -> timerThreads() == timers);
    }
}
