/*
 * BugCauseListener keeps selectedCause in step with the radio group. Submit copies the cause and
 * the note at tap time and sends them on a background job. Results return through posts to the
 * root view: success thanks the user and pops the screen, and failure logs the error and shows the
 * retry message.
 */
package bugreport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.io.IOException;

import databinding.FragmentBugReportBinding;
import io.tools.models.api.ApiClient;
import io.tools.next.R;
import kotlin.Unit;
import shared.helpers.AsyncJob;
import utils.AppUtils;

/** Sends the chosen cause of a bug and a note to the backend. Submit is off until a cause is chosen. */
public final class BugReportFragment extends Fragment {
    /**
     * Null until a cause is picked.
     */
    public String selectedCause;

    /**
     * Held as the general ViewBinding type; onCreateView works through the typed local views.
     */
    public ViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBugReportBinding views = (FragmentBugReportBinding) BugReportBindingInflater.INSTANCE.invoke(inflater, container, false);
        binding = views;
        views.reportBugRg.setOnCheckedChangeListener(new BugCauseListener(this));
        views.back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        views.reportBugSubmit.setOnClickListener(v -> {
            // Copied at tap time, so later edits or picks do not change a report already being
            // sent.
            String cause = selectedCause;
            String note = views.reportBugNote.getText().toString();
            // Kept for the messages, which may show after the fragment is detached.
            Context context = requireContext();
            new AsyncJob(null, true, (scope, continuation) -> {
                try {
                    ApiClient.sendBugReport(cause, note);
                    views.getRoot().post(() -> {
                        AppUtils.showMessage(context, context.getString(R.string.feedback_thank), false);
                        // isAdded guards the pop, since the user may have left while the request
                        // ran.
                        if (isAdded()) getParentFragmentManager().popBackStack();
                    });
                } catch (IOException e) {
                    AppUtils.log("Bug report not sent: " + e);
                    views.getRoot().post(() -> AppUtils.showMessage(context, context.getString(R.string.failed_try_again), false));
                }
                return Unit.INSTANCE;
            }, 3);
        });
        return views.getRoot();
    }
}
