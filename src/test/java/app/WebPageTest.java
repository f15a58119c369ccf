/*
 * Opens the privacy policy from the menu and checks that its WebView gets the configured URL, that
 * the loading view stays visible until the page reports it has finished, and that back removes the
 * fragment. A second test checks the error text the web inflater gives for a missing view.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import java.time.Duration;

import app.web.binding.FragmentWebInflater;
import io.tools.next.R;

public class WebPageTest extends AppTest {
    @Test
    public void thePrivacyPolicyLoadsUntilFinishedAndBackCloses() {
        start();
        menu(R.id.menu_privacy_policy);
        View screen = screen();
        WebView web = screen.findViewById(R.id.webView);
        String url = activity.getString(R.string.privacy_policy_url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        View loading = screen.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Robolectric loads no real page, so the finish callback is called by hand on the client
        // the screen installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, loading.getVisibility());
        click(screen.findViewById(R.id.back));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theInflaterNamesAMissingView() {
        assertEquals("Missing required view with ID: io.tools.next:id/back", missingView(FragmentWebInflater.INSTANCE));
    }
}
