/*
 * Inflates the fragment_web layout into a FragmentWebBinding and offers that as a three-argument
 * function through the shared INSTANCE. invoke inflates the view, adds it to the parent if asked,
 * then looks up five required children in a fixed order. It returns a binding holding all five, or
 * throws naming the first one that is absent.
 */
package app.web.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import databinding.FragmentWebBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentWebInflater extends FunctionReferenceImpl implements Function3 {

    public static final FragmentWebInflater INSTANCE = new FragmentWebInflater();

    public FragmentWebInflater() {
        // Arity 3 and the named inflate signature only describe the target for Kotlin function
        // references; invoke does not read them.
        super(3, FragmentWebBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/tools/databinding/FragmentWebBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        // Only the inflater is checked, so parent may be null while attachToParent is false.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating unattached lets the parent supply layout params without adding the view yet.
        View view = inflater.inflate(io.tools.next.R.layout.fragment_web, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws.
            parent.addView(view);
        }
        // Remember which view is being looked up so a missing one can be reported by name.
        int id = io.tools.next.R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, io.tools.next.R.id.back);
        if (back != null) {
            id = io.tools.next.R.id.loading;
            ContentLoadingProgressBar loading = ViewBindings.findChildViewById(view, io.tools.next.R.id.loading);
            if (loading != null) {
                id = io.ovpn.R.id.title;
                TextView title = ViewBindings.findChildViewById(view, io.ovpn.R.id.title);
                if (title != null) {
                    id = io.tools.next.R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(view, io.tools.next.R.id.toolbar);
                    if (toolbar != null) {
                        id = io.tools.next.R.id.webView;
                        WebView webView = ViewBindings.findChildViewById(view, io.tools.next.R.id.webView);
                        if (webView != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentWebBinding((LinearLayout) view, back, loading, title, toolbar, webView);
                        }
                    }
                }
            }
        }
        // The lookups stop at the first null, and id still holds that view's ID, so the message
        // names exactly the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
