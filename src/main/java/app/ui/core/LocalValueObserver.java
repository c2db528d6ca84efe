/*
 * Copies the nearest scrollable-container modifier-local value into a snapshot state whenever
 * Compose reports updated modifier locals, so code reading that state sees each new value.
 */
package app.ui.core;

import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.gestures.ScrollableKt;

public final class LocalValueObserver implements androidx.compose.ui.modifier.ModifierLocalConsumer {
    /**
     * Holds the value read at the most recent update.
     */
    public final androidx.compose.runtime.snapshots.SnapshotMutableState state;

    public LocalValueObserver(androidx.compose.runtime.snapshots.SnapshotMutableState state) {
        this.state = state;
    }

    @Override
    public final void onModifierLocalsUpdated(androidx.compose.ui.modifier.ModifierLocalReadScope scope) {
        // Each call replaces the state's value with the one read from the scope for ScrollableKt.ModifierLocalScrollableContainer.
        Object value = scope.getCurrent(ScrollableKt.getModifierLocalScrollableContainer());
        ((MutableState) state).setValue(value);
    }
}
