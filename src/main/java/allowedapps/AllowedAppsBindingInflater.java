/*
 * A shared, stateless function object that takes (LayoutInflater, ViewGroup parent, Boolean
 * attach) and returns a FragmentAllowedAppsBinding. It inflates the layout, adds it to the parent
 * only when attach is true, and then checks the required children in a fixed order. The local id
 * is updated before each lookup, so when a child is missing it names that child, and the method
 * throws instead of returning a binding.
 */
package allowedapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentAllowedAppsBinding;
import io.tools.next.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Inflates the allowed apps screen and binds its required views.
public final class AllowedAppsBindingInflater extends FunctionReferenceImpl implements Function3 {
    
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final AllowedAppsBindingInflater INSTANCE = new AllowedAppsBindingInflater();
    
    public AllowedAppsBindingInflater() {
        // The arguments give the arity (3), the class that owns the referenced function, its name,
        // and its JVM signature.
        super(3, FragmentAllowedAppsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/tools/databinding/FragmentAllowedAppsBinding;", 0);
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
        View v = inflater.inflate(R.layout.fragment_allowed_apps, parent, false);
        if (attach)
            parent.addView(v);
        // For example, if the switch is found but the progress bar is not, id holds
        // R.id.allowed_apps_progressBar when control falls through to the throw.
        int id = R.id.allCheckSwitch;
        SwitchCompat allCheckSwitch = ViewBindings.findChildViewById(v, R.id.allCheckSwitch);
        if (allCheckSwitch != null) {
            id = R.id.allowed_apps_progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(v, R.id.allowed_apps_progressBar);
            if (progressBar != null) {
                id = R.id.allowed_apps_recycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(v, R.id.allowed_apps_recycler);
                if (recyclerView != null) {
                    id = R.id.allowed_apps_toolbar;
                    ConstraintLayout toolbar = ViewBindings.findChildViewById(v, R.id.allowed_apps_toolbar);
                    if (toolbar != null) {
                        id = R.id.apps_counter;
                        TextView appsCounter = ViewBindings.findChildViewById(v, R.id.apps_counter);
                        if (appsCounter != null) {
                            // The title must be present for inflation to succeed, but it is not
                            // passed into the binding below.
                            id = R.id.apps_title;
                            TextView appsTitle = ViewBindings.findChildViewById(v, R.id.apps_title);
                            if (appsTitle != null) {
                                id = R.id.back;
                                ImageView back = ViewBindings.findChildViewById(v, R.id.back);
                                if (back != null) {
                                    // The root is cast to ConstraintLayout, and six views go into
                                    // the binding: the root plus five of the seven checked
                                    // children.
                                    return new FragmentAllowedAppsBinding((ConstraintLayout) v, allCheckSwitch, progressBar, recyclerView, appsCounter, back);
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
