/*
 * Built per row with a shared isConnected flag, whose element is read at tap time rather than when
 * the row is bound. Only when mayBeVisible is true and the server has not been rewarded does a tap
 * open RewardedAdDialog, placed at the tapped view's screen position; in that case the connection
 * waits for the ad's reward.
 */
package app.servers;

import android.view.View;

import app.core.ConnectionManager;
import app.databinding.RowServerBinding;
import io.tools.models.api.Server;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * A tap on a server row: the connected server disconnects, a rewarded server not yet unlocked
 * asks for an ad, any other connects. The list is then re-bound to show the new state.
 */
public final class ServerClickHandler implements Function1<View, Unit> {
    public final Server server;
    public final ServerListAdapter adapter;
    public final Ref.BooleanRef isConnected;
    public final RowServerBinding binding;
    public final boolean mayBeVisible;

    public ServerClickHandler(Server server, ServerListAdapter adapter, Ref.BooleanRef isConnected,
            RowServerBinding binding, boolean mayBeVisible) {
        this.server = server;
        this.adapter = adapter;
        this.isConnected = isConnected;
        this.binding = binding;
        this.mayBeVisible = mayBeVisible;
    }

    @Override
    public Unit invoke(View view) {
        if (isConnected.element) {
            ConnectionManager.instance.stop(true);
        } else if (mayBeVisible && !server.get_hasBeenRewarded()) {
            int[] location = new int[2];
            // getLocationOnScreen fills x, then y, of the tapped view's top-left corner.
            view.getLocationOnScreen(location);
            new RewardedAdDialog(view.getContext(), binding, server, location[0], location[1]);
        } else {
            ConnectionManager.instance.connect(server);
        }
        // Redraws every row, so a connect or stop shows at once; the ad path changes no state
        // here.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
