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
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        BugReportFragment bugReportFragment = this.fragment;
        int i2 = BugReportFragment.initMarker;
        Intrinsics.checkNotNullParameter(bugReportFragment, "this$0");
        // Maps the checked button to a cause key; any other id, including -1 when the group is
        // cleared, becomes "Unknown".
        String str;
        if (i == R.id.cause_forceClose) {
            str = "ForceClose";
        } else if (i == R.id.cause_not_connect_correctly) {
            str = "NotConnectCorrectly";
        } else if (i == R.id.cause_other_bug) {
            str = "Other";
        } else if (i == R.id.cause_slowAtConnect) {
            str = "SlowAtConnect";
        } else if (i == R.id.cause_slowSpeed) {
            str = "SlowSpeed";
        } else if (i != R.id.cause_uiProblem) {
            str = "Unknown";
        } else {
            str = "UiProblem";
        }
        bugReportFragment.selectedCause = str;
        ViewBinding viewBinding = bugReportFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Once a cause is chosen the report can be submitted.
        ((FragmentBugReportBinding) viewBinding).reportBugSubmit.setEnabled(true);
    }
}
