/*
 * Plain holder for the web page screen's views, set once in the constructor. WebFragment loads the
 * page into webView and shows loading until onPageFinished hides it. It writes the page title to
 * title and pops the back stack from back. getRoot returns the LinearLayout used as the fragment's
 * view.
 */
package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/** The views of the web page screen (layout fragment_web). */
public final class FragmentWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final ContentLoadingProgressBar loading;
    public final TextView title;
    public final Toolbar toolbar;
    public final WebView webView;

    public FragmentWebBinding(LinearLayout rootView, ImageView back, ContentLoadingProgressBar loading, TextView title,
            Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.loading = loading;
        this.title = title;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
