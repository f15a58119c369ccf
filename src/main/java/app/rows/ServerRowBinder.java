/*
 * Fills the ping part of a server row from its Server.
 */
package app.rows;

import app.databinding.RowServerBinding;
import io.tools.models.api.Server;

public final class ServerRowBinder {
    /** Shows the server's ping and a signal level that falls from full at 0 ms to none at 500 ms. */
    public static void bind(Server server, RowServerBinding binding) {
        binding.ping.setText(server.getPing() + " ms");
        // A ping of 100 gives 0.8; pings of 500 and above clamp to 0.
        binding.signalAV.setProgress(Math.max(0f, 1f - server.getPing() / 500f));
    }
}
