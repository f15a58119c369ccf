/*
 * Static holder for the single rewarded ad loader, which MainActivity replaces on each onCreate.
 */
package app.ads;

import app.servers.RewardedAdLoader;

/** The app's rewarded ad loader, set by the start. */
public final class AdState {
    public static RewardedAdLoader rewardedAdLoader;
}
