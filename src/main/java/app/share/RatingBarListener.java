/*
 * Reacts to every rating change. At four stars or more, it saves rate_submitted as true, opens the
 * store link with a view intent and dismisses the rating dialog. Below four, for example at 3.5,
 * it returns at once.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import io.tools.next.R;
import utils.AppUtils;

/** Four or five stars send the user to the app's store page; fewer leave the feedback form open. */
public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog ratingDialog;

    public RatingBarListener(RatingDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 4) return;
        AppUtils.savePreference(ratingDialog.activity, "rate_submitted", Boolean.TRUE);
        ratingDialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingDialog.activity.getString(R.string.store_link))));
        ratingDialog.dialog.dismiss();
    }
}
