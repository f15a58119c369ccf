/*
 * Each listener is bound to a fixed adapter position. It writes the switch state straight into
 * adapter.items at that index, then forwards the change, which the allowed apps screen uses to
 * save the choice.
 */
package allowedapps;

import android.widget.CompoundButton;

/** Stores a row's switch state in its item and tells the adapter's listener. */
public final class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AllowedAppsAdapter adapter;
    public final int position;

    public AppSwitchListener(AllowedAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        adapter.items.get(position).checked = checked;
        if (adapter.listener != null) adapter.listener.onAppChecked(button, position, checked);
    }
}
