/*
 * Wraps small Android calls: toasts, debug logging under the tag "App", click listeners built from
 * Kotlin functions, and writes to the default shared preferences.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class AppUtils {
    public static void showToast(Context context, String message, boolean longDuration) {
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast; nothing else is shown.
     */
    public static void showMessage(Context context, String message, boolean longDuration) {
        showToast(context, message, longDuration);
    }

    /** Saves a Boolean or a set of strings in the default shared preferences. */
    @SuppressWarnings("unchecked")
    public static void savePreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Any value that is not a Boolean is cast to a string set. A value of another type fails
        // the cast with ClassCastException.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putStringSet(key, (Set<String>) value);
        // apply writes the change in memory at once and to disk in the background, so a read right
        // after sees the new value.
        editor.apply();
    }

    public static void setOnClick(View view, Function1<? super View, ?> block) {
        // The method reference adapts the Kotlin function to an OnClickListener; whatever the
        // function returns is dropped.
        view.setOnClickListener(block::invoke);
    }

    public static void log(String message) {
        Log.d("App", message);
    }
}
