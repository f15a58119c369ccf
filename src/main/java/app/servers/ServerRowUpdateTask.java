/*
 * As a TimerTask it runs on a timer thread, so it only checks adapter.active there and posts the
 * view writes to the main looper. It stays scheduled until MainActivity's onDestroy sets active to
 * false, after which the next run cancels it.
 */
package app.servers;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

import app.databinding.RowServerBinding;
import app.ext.Extensions;
import app.rows.ServerRowBinder;
import io.tools.models.api.Server;

/** Re-binds one row from its server on the main thread while the adapter is active, then stops. */
public final class ServerRowUpdateTask extends TimerTask {
    public final ServerListAdapter adapter;
    public final Server server;
    public final RowServerBinding binding;

    public ServerRowUpdateTask(ServerListAdapter adapter, Server server, RowServerBinding binding) {
        this.adapter = adapter;
        this.server = server;
        this.binding = binding;
    }

    @Override
    public void run() {
        if (!adapter.active) {
            // cancel stops all further runs of this task, and the return skips this run's update.
            cancel();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ServerRowBinder.bind(server, binding);
            Extensions.setUsage(binding, server.getUsage());
        });
    }
}
