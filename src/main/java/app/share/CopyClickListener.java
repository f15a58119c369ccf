/*
 * Reads the link text straight from the share dialog's binding at click time, so whatever the
 * dialog shows is what gets copied. The clip is labelled link, and a short toast confirms the
 * copy.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import utils.AppUtils;

/** Copies the store link that the share dialog shows, and says so. */
public final class CopyClickListener implements View.OnClickListener {
    public final ShareDialog shareDialog;

    public CopyClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View view) {
        Context context = shareDialog.context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareDialog.binding.linkTxt.getText()));
        AppUtils.showToast(context, "Link copied", false);
    }
}
