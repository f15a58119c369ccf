/*
 * Checks the allowed-apps screen against two apps installed into Robolectric's package manager
 * before each test. open goes to the screen through the menu and waits until loading ends and
 * every adapter item has a row; switchOf finds a row's switch by its package-name text. The tests
 * cover the checked/total counter, saving to the "allowed_apps" preference set, the switch that
 * toggles all apps, and rebinding a row to a different position.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

import allowedapps.AllowedAppsAdapter;
import allowedapps.AllowedAppsBindingInflater;
import io.tools.next.R;

public class AllowedAppsTest extends AppTest {
    @Before
    public void installApps() {
        // The activity has to exist before its package manager can be shadowed.
        start();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // These two names give the tests known entries; the list may hold other apps too, so the
        // tests read the total from the adapter.
        for (String name : new String[] {"com.example.mail", "com.example.maps"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            packages.installPackage(app);
        }
    }

    private RecyclerView open() {
        menu(R.id.menu_allowed_apps);
        View screen = screen();
        waitFor(() -> screen.findViewById(R.id.allowed_apps_progressBar).getVisibility() == View.GONE);
        RecyclerView list = screen.findViewById(R.id.allowed_apps_recycler);
        // Without this second wait, switchOf could miss rows that are not yet attached.
        waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Looks only at attached rows and throws AssertionError if no row shows packageName.
     */
    private static SwitchCompat switchOf(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.allowed_apps_list_package_name)).getText().toString().equals(packageName)) {
                return row.findViewById(R.id.allowed_apps_list_switch);
            }
        }
        throw new AssertionError(packageName + " is not listed");
    }

    private String counter() {
        return ((TextView) screen().findViewById(R.id.apps_counter)).getText().toString();
    }

    @Test
    public void aChosenAppIsCountedSavedAndCheckedNextTime() {
        RecyclerView list = open();
        int total = list.getAdapter().getItemCount();
        // The counter reads checked apps over listed apps, so nothing starts checked.
        assertEquals("0/" + total, counter());
        click(switchOf(list, "com.example.mail"));
        assertEquals("1/" + total, counter());
        assertEquals(Collections.singleton("com.example.mail"),
                PreferenceManager.getDefaultSharedPreferences(activity).getStringSet("allowed_apps", null));
        // Going back must remove the screen's fragment, so the next open builds a new screen that
        // reads the saved set.
        click(screen().findViewById(R.id.back));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        list = open();
        assertTrue(switchOf(list, "com.example.mail").isChecked());
        assertFalse(switchOf(list, "com.example.maps").isChecked());
    }

    @Test
    public void theAllSwitchChecksAndUnchecksEveryApp() {
        RecyclerView list = open();
        int total = list.getAdapter().getItemCount();
        SwitchCompat all = screen().findViewById(R.id.allCheckSwitch);
        click(all);
        // Waits until both switches show checked, since the all switch may not update the rows
        // within the click's idle.
        waitFor(() -> switchOf(list, "com.example.maps").isChecked() && switchOf(list, "com.example.mail").isChecked());
        assertEquals(total + "/" + total, counter());
        click(all);
        waitFor(() -> !switchOf(list, "com.example.maps").isChecked());
        assertEquals("0/" + total, counter());
    }

    /**
     * Binds the holder that showed mail to the maps position and checks that neither item's
     * checked state changes, so a recycled row's switch does not carry its old state to the new
     * app.
     */
    @Test
    public void aRowBoundToAnotherAppLeavesTheAppItShowedBefore() {
        RecyclerView list = open();
        click(switchOf(list, "com.example.mail"));
        AllowedAppsAdapter adapter = (AllowedAppsAdapter) list.getAdapter();
        int mail = 0, maps = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).packageName.equals("com.example.mail")) mail = i;
            if (adapter.items.get(i).packageName.equals("com.example.maps")) maps = i;
        }
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(mail), maps);
        assertTrue(adapter.items.get(mail).checked);
        assertFalse(adapter.items.get(maps).checked);
    }

    /**
     * The inflater gets a layout without any views and must fail with a message naming
     * allCheckSwitch.
     */
    @Test
    public void theInflaterNamesAMissingView() {
        assertEquals("Missing required view with ID: io.tools.next:id/allCheckSwitch", missingView(AllowedAppsBindingInflater.INSTANCE));
    }
}
