/*
 * Pairs a mutation priority with a coroutine Job; both are fixed at construction and exposed as
 * final fields.
 */
package app.ui.core;

public final class PrefetchRequest {
    public final kotlinx.coroutines.Job scope;
    public final androidx.compose.foundation.MutatePriority priority;

    public PrefetchRequest(androidx.compose.foundation.MutatePriority priority, kotlinx.coroutines.Job scope) {
        this.priority = priority;
        this.scope = scope;
    }
}
