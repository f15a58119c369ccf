/*
 * Plain holder for the allowed apps screen's views, set once in the constructor.
 * AllowedAppsFragment puts the app rows in allowedAppsRecycler, hides allowedAppsProgressBar once
 * loading ends and writes the checked/total count to appsCounter. It sets every item through
 * allCheckSwitch and pops the back stack from back. getRoot returns the ConstraintLayout used as
 * the fragment's view.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of the allowed apps screen (layout fragment_allowed_apps). */
public final class FragmentAllowedAppsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SwitchCompat allCheckSwitch;
    public final ProgressBar allowedAppsProgressBar;
    public final RecyclerView allowedAppsRecycler;
    public final TextView appsCounter;
    public final ImageView back;

    public FragmentAllowedAppsBinding(ConstraintLayout rootView, SwitchCompat allCheckSwitch, ProgressBar allowedAppsProgressBar,
            RecyclerView allowedAppsRecycler, TextView appsCounter, ImageView back) {
        this.rootView = rootView;
        this.allCheckSwitch = allCheckSwitch;
        this.allowedAppsProgressBar = allowedAppsProgressBar;
        this.allowedAppsRecycler = allowedAppsRecycler;
        this.appsCounter = appsCounter;
        this.back = back;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
