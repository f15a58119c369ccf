/*
 * Plain holder for the share dialog's views, each set once in the constructor, with the close and
 * dismiss views and one image per share target. getRoot returns the ScrollView that contains them
 * all.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the share dialog (layout dialog_share). */
public final class ShareDialogBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView close;
    public final TextView copyBtn;
    public final TextView dismiss;
    /**
     * Holds the store link text; CopyClickListener copies whatever this view shows at the moment
     * of the click.
     */
    public final TextView linkTxt;
    public final ImageView shareInstagram;
    public final ImageView shareMore;
    public final ImageView shareTelegram;
    public final ImageView shareTwitter;
    public final ImageView shareWhatsapp;

    public ShareDialogBinding(ScrollView rootView, ImageView close, TextView copyBtn, TextView dismiss, TextView linkTxt,
            ImageView shareInstagram, ImageView shareMore, ImageView shareTelegram, ImageView shareTwitter,
            ImageView shareWhatsapp) {
        this.rootView = rootView;
        this.close = close;
        this.copyBtn = copyBtn;
        this.dismiss = dismiss;
        this.linkTxt = linkTxt;
        this.shareInstagram = shareInstagram;
        this.shareMore = shareMore;
        this.shareTelegram = shareTelegram;
        this.shareTwitter = shareTwitter;
        this.shareWhatsapp = shareWhatsapp;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
