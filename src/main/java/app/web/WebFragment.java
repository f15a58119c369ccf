/*
 * Opened through newInstance, which stores the URL under the URL key. onCreateView reads it back
 * with requireArguments, so a fragment created without arguments throws there. The loading bar is
 * shown before loadUrl and hidden in onPageFinished, which also copies the page title into the
 * title view. Back pops the fragment off the parent manager's back stack.
 */
package app.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.web.binding.FragmentWebInflater;
import databinding.FragmentWebBinding;

/** Shows the web page at the URL given in its arguments, with a loading bar until it has finished. */
public final class WebFragment extends Fragment {
    public static final String URL = "url";

    public static WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWebBinding binding = (FragmentWebBinding) FragmentWebInflater.INSTANCE.invoke(inflater, container, false);
        binding.back.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loading.hide();
                binding.title.setText(view.getTitle());
            }
        });
        binding.loading.show();
        binding.webView.loadUrl(requireArguments().getString(URL));
        return binding.getRoot();
    }
}
