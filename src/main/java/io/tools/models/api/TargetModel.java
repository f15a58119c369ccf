/*
 * Wraps the server list from getServers; the list is stored as given rather than copied, so
 * changes to it show through.
 */
package io.tools.models.api;

import java.util.List;

/** The servers the user can choose from. */
public final class TargetModel {
    private final List<Server> servers;

    public TargetModel(List<Server> servers) {
        this.servers = servers;
    }

    public List<Server> getServers() {
        return servers;
    }
}
