/*
 * Plain holder for the bug report screen's views, set once in the constructor. BugReportFragment
 * listens on reportBugRg for the chosen cause, reads reportBugNote as the note, sends from
 * reportBugSubmit and pops the back stack from back. getRoot returns the ScrollView used as the
 * fragment's view.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The views of the bug report screen (layout fragment_bug_report). */
public final class FragmentBugReportBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView back;
    public final EditText reportBugNote;
    public final RadioGroup reportBugRg;
    public final MaterialButton reportBugSubmit;

    public FragmentBugReportBinding(ScrollView rootView, ImageView back, EditText reportBugNote, RadioGroup reportBugRg,
            MaterialButton reportBugSubmit) {
        this.rootView = rootView;
        this.back = back;
        this.reportBugNote = reportBugNote;
        this.reportBugRg = reportBugRg;
        this.reportBugSubmit = reportBugSubmit;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
