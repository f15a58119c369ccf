/*
 * Builds the allowed apps screen and keeps one preference in step with it. On view creation it
 * binds an adapter over the shared items list, then loads every installed application on a
 * background job, marking an app checked when its package name is in the saved string set. The
 * loaded items are added and the counter is shown on the main thread, through a post to the root
 * view. Every change rewrites the whole saved set from the checked items and refreshes the
 * counter, so the preference always mirrors items; a change comes either from a row switch through
 * onAppChecked or from the all-apps switch.
 */
package allowedapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import databinding.FragmentAllowedAppsBinding;
import kotlin.Unit;
import shared.helpers.AsyncJob;
import utils.AppUtils;

/** Lists the installed apps; the ones switched on are saved as the allowed apps. */
public final class AllowedAppsFragment extends Fragment implements AllowedAppsAdapter.OnAppCheckedListener {
    /**
     * Preference key of the saved string set of allowed package names, read in the load job and
     * written by saveChoice.
     */
    public static final String ALLOWED_APPS = "allowed_apps";

    /**
     * Shared with the adapter by reference, so adding here and then calling notifyDataSetChanged
     * is how rows appear; it is filled only on the main thread.
     */
    private final ArrayList<AppItem> items = new ArrayList<>();
    private FragmentAllowedAppsBinding binding;
    private AllowedAppsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentAllowedAppsBinding) AllowedAppsBindingInflater.INSTANCE.invoke(inflater, container, false);
        adapter = new AllowedAppsAdapter(requireContext(), items);
        adapter.listener = this;
        binding.allowedAppsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.allowedAppsRecycler.setAdapter(adapter);
        binding.back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        // Sets every item to the switch's state. Before the load has finished, items is empty, so
        // this saves an empty set.
        binding.allCheckSwitch.setOnCheckedChangeListener((button, checked) -> {
            for (AppItem item : items) item.checked = checked;
            adapter.notifyDataSetChanged();
            saveChoice();
        });
        // Taken here because requireContext needs the fragment to be attached; the background job
        // uses only this copy.
        Context context = requireContext().getApplicationContext();
        new AsyncJob(null, true, (scope, continuation) -> {
            PackageManager pm = context.getPackageManager();
            // A missing key gives an empty set, so on first use every app starts unchecked.
            Set<String> allowed = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(ALLOWED_APPS, Collections.emptySet());
            ArrayList<AppItem> apps = new ArrayList<>();
            // Flag 0 asks for no extra metadata; labels and icons are loaded here, off the main
            // thread.
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                apps.add(new AppItem(info.loadLabel(pm).toString(), info.packageName, info.loadIcon(pm), allowed.contains(info.packageName)));
            }
            // Posting to the root view moves the list update onto the main thread, where items and
            // the adapter may be touched.
            binding.getRoot().post(() -> {
                items.addAll(apps);
                adapter.notifyDataSetChanged();
                binding.allowedAppsProgressBar.setVisibility(View.GONE);
                showCounter();
            });
            return Unit.INSTANCE;
        }, 3);
        return binding.getRoot();
    }

    @Override
    public void onAppChecked(View view, int index, boolean value) {
        saveChoice();
    }

    private void saveChoice() {
        Set<String> allowed = new HashSet<>();
        // Builds a new set each time rather than editing the one read at load.
        for (AppItem item : items) if (item.checked) allowed.add(item.packageName);
        AppUtils.savePreference(requireContext(), ALLOWED_APPS, allowed);
        showCounter();
    }

    private void showCounter() {
        int checked = 0;
        for (AppItem item : items) if (item.checked) checked++;
        // Shows the checked count over the total; for example, 3 apps checked out of 40 gives
        // 3/40.
        binding.appsCounter.setText(checked + "/" + items.size());
    }
}
