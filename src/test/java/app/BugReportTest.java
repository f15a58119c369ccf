/*
 * Drives the bug-report screen opened from the menu: submit stays disabled until a cause is
 * picked, a successful submit posts cause and note to /bugreport and closes the screen, each radio
 * button maps to a fixed cause key, and a failed submit shows an error and keeps the screen open.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.json.JSONObject;
import org.junit.Test;

import bugreport.BugReportFragment;
import io.tools.next.R;

public class BugReportTest extends AppTest {
    private View open() {
        start();
        menu(R.id.menu_report_bug);
        return screen();
    }

    @Test
    public void submitSendsTheChosenCauseAndNote() throws Exception {
        View screen = open();
        View submit = screen.findViewById(R.id.report_bug_submit);
        // Submit is disabled until a cause is chosen.
        assertFalse(submit.isEnabled());
        click(screen.findViewById(R.id.cause_slowSpeed));
        assertTrue(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.report_bug_note)).setText("Drops every hour");
        click(submit);
        // The post runs in the background; the fragment is removed only after it succeeds.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        // backend.posts keeps the request bodies per path, in order.
        JSONObject sent = new JSONObject(backend.posts.get("/bugreport").get(0));
        assertEquals("SlowSpeed", sent.getString("cause"));
        assertEquals("Drops every hour", sent.getString("note"));
        assertEquals(activity.getString(R.string.feedback_thank), toast());
    }

    /**
     * Reads selectedCause straight from the fragment after each check; the fragment is the only
     * one attached, so index 0 finds it.
     */
    @Test
    public void eachCauseButtonGivesItsKeyAndAClearedGroupUnknown() {
        RadioGroup group = open().findViewById(R.id.report_bug_rg);
        BugReportFragment fragment = (BugReportFragment) activity.getSupportFragmentManager().getFragments().get(0);
        int[] ids = {R.id.cause_forceClose, R.id.cause_not_connect_correctly, R.id.cause_other_bug,
                R.id.cause_slowAtConnect, R.id.cause_slowSpeed, R.id.cause_uiProblem};
        String[] keys = {"ForceClose", "NotConnectCorrectly", "Other", "SlowAtConnect", "SlowSpeed", "UiProblem"};
        for (int i = 0; i < ids.length; i++) {
            group.check(ids[i]);
            assertEquals(keys[i], fragment.selectedCause);
        }
        group.clearCheck();
        // A group with no button checked gives "Unknown".
        assertEquals("Unknown", fragment.selectedCause);
    }

    @Test
    public void anUnreachableBackendIsReportedAndTheScreenStays() throws InterruptedException {
        View screen = open();
        // Stopping the backend makes the post fail, which exercises the error path.
        backend.http.stop(0);
        click(screen.findViewById(R.id.cause_uiProblem));
        click(screen.findViewById(R.id.report_bug_submit));
        waitFor(() -> activity.getString(R.string.failed_try_again).equals(toast()));
        // On failure the fragment stays, so the user can try again.
        assertFalse(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
