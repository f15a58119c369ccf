/*
 * Holds one server row as parsed by ApiClient.getServers; every field is fixed at construction
 * except _hasBeenRewarded, which callers may change later.
 */
package io.tools.models.api;

/** One server of the backend's list. state is "enabled" or "maintenance"; usage is 0 to 100. */
public final class Server {
    private final int sid;
    private final String name;
    private final ServerCostTypes costType;
    private final String state;
    private final int usage;
    private final int ping;
    /**
     * Not set by the constructor and not part of the backend's data; it stays false until
     * set_hasBeenRewarded is called.
     */
    private boolean _hasBeenRewarded;

    public Server(int sid, String name, ServerCostTypes costType, String state, int usage, int ping) {
        this.sid = sid;
        this.name = name;
        this.costType = costType;
        this.state = state;
        this.usage = usage;
        this.ping = ping;
    }

    public int getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public ServerCostTypes getCostType() {
        return costType;
    }

    public String getState() {
        return state;
    }

    public int getUsage() {
        return usage;
    }

    public int getPing() {
        return ping;
    }

    public boolean get_hasBeenRewarded() {
        return _hasBeenRewarded;
    }

    public void set_hasBeenRewarded(boolean hasBeenRewarded) {
        _hasBeenRewarded = hasBeenRewarded;
    }
}
