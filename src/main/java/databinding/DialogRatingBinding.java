/*
 * Plain holder for the rating dialog's views, set once in the constructor. SubmitFeedbackJob reads
 * the feedbackEdt text. The rating bar is not among these fields and is looked up by id in the
 * dialog. getRoot gives the ScrollView that holds the rest.
 */
package databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/** The views of the rating dialog (layout dialog_rating). */
public final class DialogRatingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LottieAnimationView av;
    public final TextView dismiss;
    public final EditText feedbackEdt;
    public final MaterialButton sendFeedback;

    public DialogRatingBinding(ScrollView rootView, LottieAnimationView av, TextView dismiss, EditText feedbackEdt,
            MaterialButton sendFeedback) {
        this.rootView = rootView;
        this.av = av;
        this.dismiss = dismiss;
        this.feedbackEdt = feedbackEdt;
        this.sendFeedback = sendFeedback;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
