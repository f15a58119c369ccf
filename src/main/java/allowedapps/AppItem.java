/*
 * One row of the allowed apps list. The name, package and icon are fixed, while checked is changed
 * in place by the row switch and by the all-apps switch.
 */
package allowedapps;

import android.graphics.drawable.Drawable;

/** One installed app, and whether it is allowed. */
public final class AppItem {
    public final String appName;
    public final String packageName;
    public final Drawable appIcon;
    public boolean checked;

    public AppItem(String appName, String packageName, Drawable appIcon, boolean checked) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.checked = checked;
    }
}
