/*
 * Base of the app tests. Before each test it clears the static ad state, starts BackendServer on a
 * free port with the stub server list, and points backend.url, which ApiClient reads, at that
 * server. start launches MainActivity and waits until its list has rows. Helpers click views and
 * menu items, then run the main looper so the results are visible; waitFor polls conditions that
 * depend on background threads.
 */
package app;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.RewardedServers;
import backend.BackendServer;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.jvm.functions.Function3;

/** Starts the backend stand-in on a free port and the app against it, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        // These statics outlive each test, so entries from an earlier test would show up as
        // already unlocked servers or as forced ad failures.
        RewardedServers.rewardedSids.clear();
        RewardedAd.failNextLoads = 0;
        // Port 0 lets the system choose a free port; the real one is read back on the next line.
        backend = new BackendServer(0, "stubs/servers.json");
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.http.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        // Stops the HTTP server with no grace delay, freeing its port.
        backend.http.stop(0);
    }

    protected MainActivity start() {
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Rows appear only after the server list comes back from the backend.
        waitFor(() -> activity.list.getChildCount() > 0);
        return activity;
    }

    /** Runs the main thread's work until the condition holds; background work goes on meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls for up to 15 seconds, sleeping 20 ms between tries so background threads can
        // progress.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the deadline, so a condition that held at the last moment still
        // passes and anything else fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the screen that the menu opened last. */
    protected View screen() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Throws IndexOutOfBoundsException if no fragment is attached.
        return fragments.get(fragments.size() - 1).getView();
    }

    protected static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of an inflater given a layout that lacks every view. */
    protected static String missingView(Function3<LayoutInflater, ViewGroup, Boolean, ?> inflater) {
        Context context = RuntimeEnvironment.getApplication();
        // Every inflate returns an empty FrameLayout, so each view lookup the inflater makes
        // returns null. cloneInContext returns this so the stub is still used if the inflater
        // clones it.
        LayoutInflater empty = new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                return new FrameLayout(context);
            }
        };
        // Returns the message of the NullPointerException that the inflater must throw.
        return assertThrows(NullPointerException.class, () -> inflater.invoke(empty, null, false)).getMessage();
    }

    protected static ViewGroup row(MainActivity activity, int position) {
        // Returns null for a position that is not laid out.
        return (ViewGroup) activity.list.getLayoutManager().findViewByPosition(position);
    }
}
