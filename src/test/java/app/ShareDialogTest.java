/*
 * Drives the share dialog opened from the menu. Each target button starts a chooser wrapping a
 * SEND intent with the share text and store link, copy puts the link on the clipboard, and
 * analytics events are read back from the log under the "FirebaseAnalytics" tag.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.share.ShareDialog;
import io.tools.next.R;

public class ShareDialogTest extends AppTest {
    private Dialog open() {
        start();
        menu(R.id.menu_share);
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> events() {
        // Returns only the message of each entry under that tag, in logging order.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The SEND intent inside the chooser that the last share started. */
    private Intent shared() {
        // Throws if the next started activity is not a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void telegramSharesTheLinkThroughAChooser() {
        Dialog dialog = open();
        // Showing the dialog logs share_showed with no parameters before anything is clicked.
        assertEquals(List.of("share_showed Bundle[{}]"), events());
        click(dialog.findViewById(R.id.share_telegram));
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("org.telegram.messenger", send.getPackage());
        // The text is the share message, a newline and a space, then the store link.
        assertEquals(activity.getString(R.string.share_msg) + "\n " + activity.getString(R.string.store_link),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The click adds a second event naming Telegram as the target.
        assertEquals("share_clicked Bundle[{target=Telegram}]", events().get(1));
    }

    @Test
    public void anAppThatIsNotInstalledIsReported() {
        Dialog dialog = open();
        // Makes starting an intent that no installed app handles fail, so WhatsApp counts as not
        // installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(dialog.findViewById(R.id.share_whatsapp));
        assertEquals("WhatsApp app not found", toast());
    }

    @Test
    public void moreLeavesTheAppToTheUser() {
        click(open().findViewById(R.id.share_more));
        // No package is set, so the user picks the app in the chooser.
        assertNull(shared().getPackage());
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        click(open().findViewById(R.id.copyBtn));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.store_link), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", toast());
    }

    @Test
    public void showingTwiceLogsOnce() {
        start();
        ShareDialog share = new ShareDialog(activity);
        share.show();
        share.show();
        assertEquals(1, events().size());
    }
}
