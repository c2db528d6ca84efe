/*
 * Bundles an atomic slot that starts at null with a coroutine Mutex created unlocked, for callers
 * to coordinate through.
 */
package app.ui.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlightState {
    public final AtomicReference pending = new AtomicReference<>(null);
    public final kotlinx.coroutines.sync.Mutex mutex;

    public SingleFlightState() {
        mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    }
}
