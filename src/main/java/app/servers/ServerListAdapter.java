/*
 * RecyclerView adapter that shows one row per server of a TargetModel. Each bind checks the row's
 * required views and builds a RowServerBinding from them. It then fills in the name, divider, cost
 * icon and connect or disconnect label, installs a ServerClickHandler, and lets ServerRowBinder
 * fill in the rest. For enabled servers it also starts a Timer that runs ServerRowUpdateTask every
 * second. A row's timer is kept in its ServerViewHolder so the next bind of that holder cancels it
 * first. Binding reads ConnectionManager.instance and its connection state without null checks, so
 * both must be set before rows are bound.
 */
package app.servers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ConnectionManager;
import app.core.RewardedServers;
import app.databinding.RowServerBinding;
import app.ext.Extensions;
import app.rows.ServerRowBinder;
import utils.AppUtils;

import com.airbnb.lottie.LottieAnimationView;

import io.tools.models.api.Server;
import io.tools.models.api.ServerCostTypes;
import io.tools.models.api.SessionServerItem;
import io.tools.models.api.TargetModel;
import io.tools.next.R;

import java.util.Timer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;

public final class ServerListAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten at each bind of an enabled server, so it holds only the most recently started
     * task.
     */
    public ServerRowUpdateTask timerTask;
    public final Context context;
    public final TargetModel target;
    public boolean active;

    public ServerListAdapter(Context ctx, TargetModel target) {
        this.context = ctx;
        this.target = target;
        this.active = true;
    }

    @Override
    public final int getItemCount() {
        // The list is read on every call, so the count always follows the current server list of
        // target.
        return this.target.getServers().size();
    }

    public static final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        // The timer of the server this row shows, cancelled when the row is bound again.
        public Timer timer;

        public ServerViewHolder(View view) {
            super(view);
            itemView = view;
        }

    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_server, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((ServerViewHolder) holder).itemView;
        // The id looked up last is reported if a required view is missing.
        int missingId = R.id.choose;
        AppCompatTextView chooseTV = ViewBindings.findChildViewById(itemView, R.id.choose);
        if (chooseTV != null) {
            missingId = R.id.costTypeIcon;
            ImageView costTypeIcon = ViewBindings.findChildViewById(itemView, R.id.costTypeIcon);
            if (costTypeIcon != null) {
                missingId = R.id.divider;
                View divider = ViewBindings.findChildViewById(itemView, R.id.divider);
                if (divider != null) {
                    missingId = R.id.ping;
                    AppCompatTextView pingTV = ViewBindings.findChildViewById(itemView, R.id.ping);
                    if (pingTV != null) {
                        missingId = R.id.selected_location;
                        AppCompatTextView selectedLocationTV = ViewBindings.findChildViewById(itemView, R.id.selected_location);
                        if (selectedLocationTV != null) {
                            missingId = R.id.signalAV;
                            LottieAnimationView signalAV = ViewBindings.findChildViewById(itemView, R.id.signalAV);
                            if (signalAV != null) {
                                missingId = R.id.usageAV;
                                LottieAnimationView usageAV = ViewBindings.findChildViewById(itemView, R.id.usageAV);
                                if (usageAV != null) {
                                    missingId = R.id.usageTV;
                                    TextView usageTV = ViewBindings.findChildViewById(itemView, R.id.usageTV);
                                    if (usageTV != null) {
                                        // The row layout's root must be a ConstraintLayout for
                                        // this cast to succeed.
                                        ConstraintLayout root = (ConstraintLayout) itemView;
                                        final RowServerBinding binding = new RowServerBinding(root, chooseTV, costTypeIcon,
                                                divider, pingTV, selectedLocationTV, signalAV, usageAV, usageTV);

                                        final Server cur = this.target.getServers().get(position);
                                        selectedLocationTV.setText(cur.getName());
                                        signalAV.setAdjustViewBounds(true);

                                        // Only the last row hides its divider: with 5 servers, the
                                        // row at position 4 gets GONE.
                                        divider.setVisibility(position == Extensions.lastIndex(this.target.getServers()) ? View.GONE : View.VISIBLE);
                                        // True only for the premiumRewarded and rewarded cost
                                        // types; only those rows show the cost icon, and the flag
                                        // also goes to the click handler.
                                        boolean mayBeVisible = ArraysKt.contains(new ServerCostTypes[] {ServerCostTypes.premiumRewarded,
                                            ServerCostTypes.rewarded}, cur.getCostType());
                                        // The rewarded flag is refreshed from
                                        // RewardedServers.rewardedSids at every bind, so a reward
                                        // earned since the last bind shows at the next one.
                                        cur.set_hasBeenRewarded(RewardedServers.rewardedSids.contains(cur.getSid()));
                                        if(mayBeVisible){
                                            // A rewarded server shows the open lock, and any other
                                            // ad-gated server shows the ad icon.
                                            costTypeIcon.setImageResource(cur.get_hasBeenRewarded() ? R.drawable.ic_open_lock : R.drawable.ic_ad);
                                            costTypeIcon.setVisibility(View.VISIBLE);
                                        } else costTypeIcon.setVisibility(View.GONE);

                                        // A shared mutable holder, so the click handler receives
                                        // the same flag object instead of a copied boolean.
                                        final Ref.BooleanRef isConnectedServer = new Ref.BooleanRef();
                                        final ConnectionManager shared = ConnectionManager.instance;
                                        // conServer is null when the connection state has no
                                        // server, and then no row counts as connected.
                                        final SessionServerItem conServer = shared.connection.state.server;
                                        isConnectedServer.element = conServer != null && conServer.getSid() == cur.getSid();
                                        // The row of the currently connected server offers
                                        // disconnect; a re-bound row that is no longer connected
                                        // offers connect again.
                                        if(isConnectedServer.element)
                                            chooseTV.setText(this.context.getString(R.string.disconnect));
                                        else chooseTV.setText(R.string.connect);

                                        AppUtils.setOnClick(root, new ServerClickHandler(cur, this, isConnectedServer, binding, mayBeVisible));


                                        // Runs before the state-specific background and usage
                                        // below, so those steps set the final values.
                                        ServerRowBinder.bind(cur, binding);
                                        ServerViewHolder row = (ServerViewHolder) holder;
                                        // Cancelling the old timer stops a recycled holder from
                                        // updating a server it no longer shows. A Timer that is
                                        // already cancelled ignores further cancel calls, so
                                        // re-binding is harmless.
                                        if (row.timer != null) row.timer.cancel();

                                        // Maintenance rows get a fixed background colour and zero
                                        // usage; other rows get no background. Enabled rows start
                                        // a timer that runs the row update every second after a
                                        // one-second delay. Other states get neither.
                                        if ("maintenance".equals(cur.getState())) {
                                            root.setBackgroundColor(Color.parseColor("#88F3F3F3"));
                                            Extensions.setUsage(binding, 0);
                                        } else {
                                            root.setBackground(null);
                                            Extensions.setUsage(binding, cur.getUsage());
                                            if ("enabled".equals(cur.getState())) {
                                                // Each enabled bind gets a new Timer. Its task runs
                                                // on that Timer's own background thread, not the
                                                // main thread.
                                                Timer timer = row.timer = new Timer();
                                                ServerRowUpdateTask task = new ServerRowUpdateTask(this, cur, binding);
                                                // With a 1000 ms delay and period, the task first
                                                // runs one second after binding and then every
                                                // second until the timer is cancelled.
                                                timer.schedule(task, 1000L, 1000L);
                                                timerTask = task;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above failed; missingId then names the first view that was
        // not found.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
