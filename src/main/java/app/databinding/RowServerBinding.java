/*
 * Plain holder for the views of one server row, each set once in the constructor. ServerRowBinder
 * writes the ping and the signal, Extensions.setUsage writes the usage text and animation, and the
 * rewarded ad's reward swaps costTypeIcon to the open lock. getRoot returns the row's
 * ConstraintLayout, which serves as the item view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The views of one server row (layout row_server). */
public final class RowServerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView choose;
    public final ImageView costTypeIcon;
    public final View divider;
    public final AppCompatTextView ping;
    public final AppCompatTextView selectedLocation;
    /**
     * Progress from 0 to 1 shows the signal level, derived from the ping.
     */
    public final LottieAnimationView signalAV;
    /**
     * Progress from 0 to 1 mirrors the usage percentage.
     */
    public final LottieAnimationView usageAV;
    public final TextView usageTV;

    public RowServerBinding(ConstraintLayout rootView, AppCompatTextView choose, ImageView costTypeIcon, View divider,
            AppCompatTextView ping, AppCompatTextView selectedLocation, LottieAnimationView signalAV,
            LottieAnimationView usageAV, TextView usageTV) {
        this.rootView = rootView;
        this.choose = choose;
        this.costTypeIcon = costTypeIcon;
        this.divider = divider;
        this.ping = ping;
        this.selectedLocation = selectedLocation;
        this.signalAV = signalAV;
        this.usageAV = usageAV;
        this.usageTV = usageTV;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
