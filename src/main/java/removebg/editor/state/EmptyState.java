package removebg.editor.state;

import bi.c0_2;

public final class EmptyState extends c0_2 {
    /**
     * A single shared instance. There is no equals override, so compare it by identity.
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
