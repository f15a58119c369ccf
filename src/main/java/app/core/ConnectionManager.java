/*
 * The connection state lives in a single volatile field, so a server set by connect on one thread
 * is seen by readers on other threads. connect replaces any current session with a new one built
 * from the server's sid, and stop clears it.
 */
package app.core;

import io.tools.models.api.Server;
import io.tools.models.api.SessionServerItem;

/**
 * Holds the state of the VPN connection: the server of the current session, or null when not
 * connected. The tunnel itself is run by the VPN engine, which is not part of this code.
 */
public final class ConnectionManager {
    public static ConnectionManager instance;

    public final Connection connection = new Connection();

    public static final class Connection {
        public final State state = new State();
    }

    public static final class State {
        public volatile SessionServerItem server;
    }

    public void connect(Server server) {
        connection.state.server = new SessionServerItem(server.getSid());
    }

    public void stop(boolean byUser) {
        connection.state.server = null;
    }
}
