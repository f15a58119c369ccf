/*
 * Holds only the sid of a server, fixed at construction, with no other state.
 */
package io.tools.models.api;

/** The server of the current session. */
public final class SessionServerItem {
    private final int sid;

    public SessionServerItem(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }
}
