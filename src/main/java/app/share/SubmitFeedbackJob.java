/*
 * Captures the feedback text and the star rating in the constructor, so the background invoke
 * reads no views. invoke sends them with one blocking API call. An IOException is only logged, so
 * a failed send shows the user nothing.
 */
package app.share;

import android.widget.RatingBar;

import java.io.IOException;

import io.tools.models.api.ApiClient;
import io.tools.next.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import utils.AppUtils;

/** Sends the rating dialog's feedback text and stars, as they are when the job is made, to the backend. */
public final class SubmitFeedbackJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String text;
    public final float stars;

    public SubmitFeedbackJob(RatingDialog ratingDialog, Continuation<?> continuation) {
        this.text = ratingDialog.binding.feedbackEdt.getText().toString();
        // The rating bar is found by id in the dialog, not through the binding.
        this.stars = ((RatingBar) ratingDialog.dialog.findViewById(R.id.ratingBar)).getRating();
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            ApiClient.sendFeedback(text, stars);
        } catch (IOException e) {
            AppUtils.log("Feedback not sent: " + e);
        }
        return Unit.INSTANCE;
    }
}
