/*
 * Constant names must match the backend's costType strings exactly, since getServers maps them
 * with valueOf.
 */
package io.tools.models.api;

/** What a server costs the user: nothing, or watching a rewarded ad. */
public enum ServerCostTypes {
    free, rewarded, premiumRewarded
}
