/*
 * A concurrent key set, so the ad reward callback and the list code can add and read sids from
 * different threads without locking.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The sids of the servers that the user unlocked by watching a rewarded ad. */
public final class RewardedServers {
    public static final Set<Integer> rewardedSids = ConcurrentHashMap.newKeySet();
}
