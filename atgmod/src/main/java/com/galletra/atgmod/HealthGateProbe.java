/*
 * Keeps a private set of caller names and writes one info log line the first time each name calls
 * reached. Later calls with the same name do nothing, and the set is never cleared.
 */
package com.galletra.atgmod;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Logs, once per caller, that the setHealth gate was reached. */
public final class HealthGateProbe {
    private static final Set<String> REPORTED = ConcurrentHashMap.newKeySet();

    private HealthGateProbe() {}

    public static void reached(String who) {
        // add is atomic on this concurrent set, so if two threads report the same name at once,
        // only one of them logs.
        if (REPORTED.add(who)) {
            AtgMod.LOGGER.info("[atgmod] setHealth gate reached via {} — this mod's "
                    + "hook is ahead in the chain (priority 900), so a rival gate "
                    + "left at the default 1000 is not the one holding the setter",
                    who);
        }
    }
}
