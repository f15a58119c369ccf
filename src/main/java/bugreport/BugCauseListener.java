/*
 * Handles selection changes in the bug report's cause radio group. It maps the checked button's ID
 * to a fixed cause string, stores that string in the fragment's selectedCause, and enables the
 * submit button. It shares that state with BugReportFragment.
 */
package bugreport;

import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentBugReportBinding;
import io.tools.next.R;

import kotlin.jvm.internal.Intrinsics;

public final class BugCauseListener implements RadioGroup.OnCheckedChangeListener {
    
    public final BugReportFragment fragment;
    
    public BugCauseListener(BugReportFragment bugReportFragment) {
        super();
        this.fragment = bugReportFragment;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        BugReportFragment bugReportFragment = this.fragment;
        // Verifies that the stored fragment is non-null before its fields are used.
        Intrinsics.checkNotNullParameter(bugReportFragment, "this$0");
        String cause;
        if (checkedId == R.id.cause_forceClose) {
            cause = "ForceClose";
        } else if (checkedId == R.id.cause_not_connect_correctly) {
            cause = "NotConnectCorrectly";
        } else if (checkedId == R.id.cause_other_bug) {
            cause = "Other";
        } else if (checkedId == R.id.cause_slowAtConnect) {
            cause = "SlowAtConnect";
        } else if (checkedId == R.id.cause_slowSpeed) {
            cause = "SlowSpeed";
        } else if (checkedId != R.id.cause_uiProblem) {
            cause = "Unknown";
        } else {
            cause = "UiProblem";
        }
        bugReportFragment.selectedCause = cause;
        ViewBinding viewBinding = bugReportFragment.binding;
        // Throws if the fragment's binding is null, meaning its view does not exist.
        Intrinsics.checkNotNull(viewBinding);
        // Once a cause is chosen the report can be submitted.
        ((FragmentBugReportBinding) viewBinding).reportBugSubmit.setEnabled(true);
    }
}
