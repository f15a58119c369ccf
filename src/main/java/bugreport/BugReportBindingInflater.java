/*
 * A shared, stateless function object that takes (LayoutInflater, ViewGroup parent, Boolean
 * attach) and returns a FragmentBugReportBinding. It inflates the bug report layout and adds it to
 * the parent only when attach is true. It then checks twelve required children in a fixed order:
 * the back image, six cause radio buttons, the note field, the radio group, the submit button, a
 * shape image and a spacer. If all are present it returns a binding; if one is missing it throws,
 * naming that child.
 */
package bugreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import databinding.FragmentBugReportBinding;
import io.tools.next.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Inflates the bug report screen and binds its required views.
public final class BugReportBindingInflater extends FunctionReferenceImpl implements Function3 {
    
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final BugReportBindingInflater INSTANCE = new BugReportBindingInflater();
    
    public BugReportBindingInflater() {
        // The arguments give the arity (3), the class that owns the referenced function, its name,
        // and its JVM signature.
        super(3, FragmentBugReportBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/tools/databinding/FragmentBugReportBinding;", 0);
    }
    
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Unboxing the third argument means a null Boolean throws a NullPointerException here.
        boolean attach = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The view is inflated unattached and added by hand below. With attach true and a null
        // parent, addView throws.
        View v = inflater.inflate(R.layout.fragment_bug_report, parent, false);
        if (attach)
            parent.addView(v);
        // id is updated before each lookup, so at the throw it holds the first missing child; for
        // example, if every cause button is found but the note field is not, id is
        // R.id.report_bug_note.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(v, R.id.back);
        if (back != null) {
            id = R.id.cause_forceClose;
            RadioButton causeForceClose = ViewBindings.findChildViewById(v, R.id.cause_forceClose);
            if (causeForceClose != null) {
                id = R.id.cause_not_connect_correctly;
                RadioButton causeNotConnectCorrectly = ViewBindings.findChildViewById(v, R.id.cause_not_connect_correctly);
                if (causeNotConnectCorrectly != null) {
                    id = R.id.cause_other_bug;
                    RadioButton causeOtherBug = ViewBindings.findChildViewById(v, R.id.cause_other_bug);
                    if (causeOtherBug != null) {
                        id = R.id.cause_slowAtConnect;
                        RadioButton causeSlowAtConnect = ViewBindings.findChildViewById(v, R.id.cause_slowAtConnect);
                        if (causeSlowAtConnect != null) {
                            id = R.id.cause_slowSpeed;
                            RadioButton causeSlowSpeed = ViewBindings.findChildViewById(v, R.id.cause_slowSpeed);
                            if (causeSlowSpeed != null) {
                                id = R.id.cause_uiProblem;
                                RadioButton causeUiProblem = ViewBindings.findChildViewById(v, R.id.cause_uiProblem);
                                if (causeUiProblem != null) {
                                    id = R.id.report_bug_note;
                                    EditText bugNote = ViewBindings.findChildViewById(v, R.id.report_bug_note);
                                    if (bugNote != null) {
                                        id = R.id.report_bug_rg;
                                        RadioGroup radioGroup = ViewBindings.findChildViewById(v, R.id.report_bug_rg);
                                        if (radioGroup != null) {
                                            id = R.id.report_bug_submit;
                                            MaterialButton submit = ViewBindings.findChildViewById(v, R.id.report_bug_submit);
                                            if (submit != null) {
                                                id = R.id.shape;
                                                ImageView shape = ViewBindings.findChildViewById(v, R.id.shape);
                                                if (shape != null) {
                                                    // The spacer's ID comes from the io.ovpn R class,
                                                    // unlike the other IDs.
                                                    id = io.ovpn.R.id.spacer;
                                                    Space spacer = ViewBindings.findChildViewById(v, io.ovpn.R.id.spacer);
                                                    if (spacer != null) {
                                                        // The root is cast to ScrollView. Only five values
                                                        // go into the binding: the root, back, note, radio
                                                        // group and submit. The six radio buttons, the shape
                                                        // and the spacer must be present but are not kept.
                                                        return new FragmentBugReportBinding((ScrollView) v, back, bugNote, radioGroup, submit);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, so the message identifies
        // exactly which child was missing.
        String resName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
