/*
 * Builds a rating and feedback dialog for an activity; everything happens in the constructor. The
 * constructor inflates the layout, confirms that eight required children exist, and sets the
 * dialog window to full width, dimmed behind and with a transparent background. It then attaches
 * handlers. Rating changes go to a RatingBarListener. Submit shows a prompt when the text is
 * empty; otherwise it saves the "rate_submitted" preference, thanks the user, closes the dialog
 * and creates an AsyncJob around a SubmitFeedbackJob. The dismiss text only closes the dialog.
 * Nothing here shows the dialog, so callers must call show on the dialog field.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import databinding.DialogRatingBinding;
import io.tools.next.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shared.helpers.AsyncJob;
import utils.AppUtils;

public final class RatingDialog {
    
    /**
     * Serves as the context for string lookups, messages and the saved preference.
     */
    public final Activity activity;
    
    /**
     * Keeps the root, the animation, the dismiss text, the feedback field and the send button. The
     * description, rating bar, shape and title are checked but not kept.
     */
    public final DialogRatingBinding binding;
    
    /**
     * Created here but never shown by this class; callers open it through this field.
     */
    public Dialog dialog;
    
    public RatingDialog(Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "ctx");
        this.activity = activity;
        this.dialog = new Dialog(activity);
        // Inflated with no parent, so the root gets no layout params from a container; the window
        // layout set below decides the dialog's size.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null, false);
        // id is updated before each lookup, so if a child is missing the throw at the end names
        // that child; for example, a missing feedback field leaves id at R.id.feedbackEdt.
        int id = R.id.av;
        LottieAnimationView av = ViewBindings.findChildViewById(view, R.id.av);
        if (av != null) {
            id = R.id.desc;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.desc)) != null) {
                id = R.id.dismiss;
                TextView dismiss = ViewBindings.findChildViewById(view, R.id.dismiss);
                if (dismiss != null) {
                    id = R.id.feedbackEdt;
                    EditText feedbackEdt = ViewBindings.findChildViewById(view, R.id.feedbackEdt);
                    if (feedbackEdt != null) {
                        id = R.id.ratingBar;
                        if (((RatingBar) ViewBindings.findChildViewById(view, R.id.ratingBar)) != null) {
                            id = R.id.send_feedback;
                            MaterialButton sendFeedback = ViewBindings.findChildViewById(view, R.id.send_feedback);
                            if (sendFeedback != null) {
                                id = R.id.shape;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.shape)) != null) {
                                    // The title's ID comes from the io.ovpn R class, unlike the
                                    // other IDs.
                                    id = io.ovpn.R.id.title;
                                    if (((TextView) ViewBindings.findChildViewById(view, io.ovpn.R.id.title)) != null) {
                                        // The root is assumed to be a ScrollView; a different root
                                        // type throws ClassCastException here.
                                        ScrollView scrollView = (ScrollView) view;
                                        this.binding = new DialogRatingBinding(scrollView, av, dismiss, feedbackEdt, sendFeedback);
                                        // The content must be set before the ratingBar lookup
                                        // below, because dialog.findViewById searches only the
                                        // content that has already been set.
                                        this.dialog.setContentView(scrollView);
                                        Window window2 = this.dialog.getWindow();
                                        if (window2 != null) {
                                            // Full width, height of the content.
                                            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        }
                                        // Unlike the null-guarded window calls around it, these
                                        // steps throw if the dialog has no window.
                                        Window window3 = this.dialog.getWindow();
                                        Intrinsics.checkNotNull(window3);
                                        // getAttributes returns the window's params object; the
                                        // new dim amount takes effect only once setAttributes
                                        // writes it back.
                                        WindowManager.LayoutParams layoutParams = window3.getAttributes();
                                        // dimAmount ranges from 0 (no dimming) to 1 (fully dark);
                                        // 0.8 darkens most of what is behind the dialog.
                                        layoutParams.dimAmount = 0.8F;
                                        Window window4 = this.dialog.getWindow();
                                        Intrinsics.checkNotNull(window4);
                                        window4.setAttributes(layoutParams);
                                        Window window5 = this.dialog.getWindow();
                                        if (window5 != null) {
                                            // A transparent window background means only the
                                            // layout's own drawing is visible, with no default
                                            // dialog frame around it.
                                            window5.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        // With cancelable true, the back key can close the dialog
                                        // as well as the dismiss text.
                                        this.dialog.setCancelable(true);
                                        // Looked up through the dialog rather than the binding,
                                        // which does not keep the rating bar.
                                        RatingBar ratingBar = this.dialog.findViewById(R.id.ratingBar);
                                        ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
                                        // Sends the typed feedback, or asks for text when the field is empty.
                                        class SubmitClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
                                            
                                            SubmitClickHandler() {
                                                super(1);
                                            }
                                            
                                            @Override
                                            public Unit invoke(View view) {
                                                Intrinsics.checkNotNullParameter(view, "it");
                                                RatingDialog ratingDialog = RatingDialog.this;
                                                CharSequence text = ratingDialog.binding.feedbackEdt.getText();
                                                Intrinsics.checkNotNullExpressionValue(text, "binding.feedbackEdt.text");
                                                // Only zero-length text is rejected, so text made
                                                // only of spaces counts as feedback and is sent.
                                                if (text.length() == 0) {
                                                    Context context = ratingDialog.activity;
                                                    String string = context.getString(R.string.please_type_something);
                                                    Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.please_type_something)");
                                                    AppUtils.showMessage(context, string, false);
                                                } else {
                                                    // The preference is saved before the dialog closes
                                                    // and before the job is created.
                                                    AppUtils.savePreference(ratingDialog.activity, "rate_submitted", Boolean.TRUE);
                                                    Context context2 = ratingDialog.activity;
                                                    String string2 = context2.getString(R.string.feedback_thank);
                                                    Intrinsics.checkNotNullExpressionValue(string2, "ctx.getString(R.string.feedback_thank)");
                                                    AppUtils.showMessage(context2, string2, false);
                                                    ratingDialog.dialog.dismiss();
                                                    // The dialog is dismissed first, so it closes
                                                    // immediately, and the job is then built with a
                                                    // reference to this RatingDialog.
                                                    new AsyncJob(null, true, new SubmitFeedbackJob(ratingDialog, null), 3);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        AppUtils.setOnClick(sendFeedback, new SubmitClickHandler());
                                        class DismissClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
                                            
                                            DismissClickHandler() {
                                                super(1);
                                            }
                                            
                                            @Override
                                            public Unit invoke(View view) {
                                                Intrinsics.checkNotNullParameter(view, "it");
                                                // Closing this way saves no preference and starts no
                                                // job.
                                                RatingDialog.this.dialog.dismiss();
                                                return Unit.INSTANCE;
                                            }
                                        }
                                        AppUtils.setOnClick(dismiss, new DismissClickHandler());
                                        // Returning here skips the throw below, which is reached
                                        // only when a required child is missing.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On this path binding is never assigned, and the constructor ends by throwing.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
