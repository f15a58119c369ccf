/*
 * Starts the app. onCreate sets the shared static holders for analytics, the connection state and
 * the rewarded ad loader, shows an empty server list, and fetches the servers on a background job.
 * The fetched target model becomes a ServerListAdapter on the main thread, unless the activity was
 * already destroyed. Menu items open full-screen fragments on the back stack or show the rating
 * and share dialogs. onDestroy marks the adapter inactive, so ServerRowUpdateTask instances cancel
 * themselves.
 */
package app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import allowedapps.AllowedAppsFragment;
import app.ads.AdState;
import app.core.Analytics;
import app.core.ConnectionManager;
import app.servers.RewardedAdLoader;
import app.servers.ServerListAdapter;
import app.share.RatingDialog;
import app.share.ShareDialog;
import app.web.WebFragment;
import bugreport.BugReportFragment;
import io.tools.models.api.ApiClient;
import io.tools.models.api.TargetModel;
import io.tools.next.R;
import kotlin.Unit;
import shared.helpers.AsyncJob;
import utils.AppUtils;

/** The start: the server list, and a menu of the other screens and dialogs. */
public final class MainActivity extends AppCompatActivity {
    public RecyclerView list;
    public ServerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These statics must be set before any screen uses them; ServerClickHandler and
        // RewardedAdJob read ConnectionManager.instance and AdState.rewardedAdLoader.
        Analytics.fa = FirebaseAnalytics.getInstance(this);
        ConnectionManager.instance = new ConnectionManager();
        AdState.rewardedAdLoader = new RewardedAdLoader(this);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        new AsyncJob(null, true, (scope, continuation) -> {
            try {
                TargetModel target = ApiClient.getServers();
                runOnUiThread(() -> {
                    // The fetch can end after the activity is destroyed; in that case no adapter
                    // is created.
                    if (isDestroyed()) return;
                    adapter = new ServerListAdapter(this, target);
                    list.setAdapter(adapter);
                });
            } catch (IOException e) {
                AppUtils.log("Server list not loaded: " + e);
                // On failure the list stays empty and the user sees the retry message.
                runOnUiThread(() -> AppUtils.showMessage(this, getString(R.string.failed_try_again), true));
            }
            return Unit.INSTANCE;
        }, 3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_allowed_apps) open(new AllowedAppsFragment());
        else if (id == R.id.menu_report_bug) open(new BugReportFragment());
        else if (id == R.id.menu_privacy_policy) open(WebFragment.newInstance(getString(R.string.privacy_policy_url)));
        else if (id == R.id.menu_rate_us) new RatingDialog(this).dialog.show();
        else if (id == R.id.menu_share) new ShareDialog(this).show();
        else return super.onOptionsItemSelected(item);
        // Returning true marks the item as handled; unknown items go to the superclass.
        return true;
    }

    private void open(Fragment fragment) {
        // Adds over android.R.id.content instead of replacing it, so the list stays underneath.
        // The back stack entry lets each fragment's back button pop it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    protected void onDestroy() {
        // The adapter is still null when the list never loaded.
        if (adapter != null) adapter.active = false;
        super.onDestroy();
    }
}
