package app.ui.core;

public final class PrefetchRequest {
    public final bi.e1_2 scope;
    public final PrefetchPriority priority;

    /**
     * The constructor takes priority before scope, the reverse of field order.
     */
    public PrefetchRequest(PrefetchPriority priority, bi.e1_2 scope) {
        this.priority = priority;
        this.scope = scope;
    }
}
