/*
 * Drives the rating dialog opened from the menu. Sending non-empty text closes it, sets the
 * "rate_submitted" preference, shows thanks and posts text and stars to /feedback. Empty text is
 * refused, five stars go straight to the store page, and dismissing stores nothing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.RatingBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.tools.next.R;

public class RatingDialogTest extends AppTest {
    private Dialog open() {
        start();
        menu(R.id.menu_rate_us);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Defaults to false, so a missing key reads as not submitted.
     */
    private boolean rateSubmitted() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("rate_submitted", false);
    }

    @Test
    public void sendSubmitsTheTextAndStars() throws Exception {
        Dialog dialog = open();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        ((EditText) dialog.findViewById(R.id.feedbackEdt)).setText("More servers please");
        // Closing, the saved flag and the toast are checked at once, but the post is awaited,
        // because it is sent in the background.
        click(dialog.findViewById(R.id.send_feedback));
        assertFalse(dialog.isShowing());
        assertTrue(rateSubmitted());
        assertEquals(activity.getString(R.string.feedback_thank), toast());
        waitFor(() -> backend.posts.containsKey("/feedback"));
        JSONObject sent = new JSONObject(backend.posts.get("/feedback").get(0));
        assertEquals("More servers please", sent.getString("text"));
        // Two stars arrive as the number 2.0.
        assertEquals(2.0, sent.getDouble("stars"), 0);
    }

    @Test
    public void emptyTextIsRefused() {
        // Sends without typing anything, so the text field is empty.
        Dialog dialog = open();
        click(dialog.findViewById(R.id.send_feedback));
        assertEquals(activity.getString(R.string.please_type_something), toast());
        assertTrue(dialog.isShowing());
        assertFalse(rateSubmitted());
    }

    /**
     * Setting five stars alone, with no click on send, must start the store intent and close the
     * dialog.
     */
    @Test
    public void fiveStarsOpenTheStorePage() {
        Dialog dialog = open();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=io.tools.next", intent.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(rateSubmitted());
    }

    /**
     * Closing with the dismiss button must leave rate_submitted unset.
     */
    @Test
    public void dismissStoresNothing() {
        Dialog dialog = open();
        click(dialog.findViewById(R.id.dismiss));
        assertFalse(dialog.isShowing());
        assertFalse(rateSubmitted());
    }
}
