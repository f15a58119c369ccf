/*
 * Wraps an AlertDialog that is not cancelable, so back presses and outside taps do not close it;
 * only the negative button does, and that button runs onCancel. Constructing it does not show it.
 */
package app.share;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A dialog that says message while something loads; its cancelText button closes it and calls onCancel. */
public final class LoadingDialog {
    public final AlertDialog dialog;

    public LoadingDialog(Activity activity, String message, String cancelText, Function0<Unit> onCancel) {
        dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setNegativeButton(cancelText, (d, which) -> onCancel.invoke()).create();
    }
}
