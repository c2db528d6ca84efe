package app.ui.core;

import e0.g2_2;

/**
 * On focus gain it stores placement and launches FocusGainedTask. On focus loss it handles the
 * stored item, sets the holder to null and launches FocusLostTask.
 */
public final class StateChangeHandler extends qh.l_2 implements ph.c_2 {
    public final n0.r_2 itemState;
    public final bi.b0_2 scope;
    public final n0.r_2 visibleState;
    public final n0.r_2 pinnedState;
    public final u.m_2 pool;
    public final x.e_2 provider;
    public final androidx.compose.foundation.lazy.layout.x_2 placement;

    /**
     * Argument order differs from field order. Placement comes first and may be null.
     */
    public StateChangeHandler(
            androidx.compose.foundation.lazy.layout.x_2 placement,
            bi.b0_2 scope,
            n0.r_2 visibleState,
            n0.r_2 itemState,
            n0.r_2 pinnedState,
            u.m_2 pool,
            x.e_2 provider
    ) {
        super(1);
        this.placement = placement;
        this.scope = scope;
        this.visibleState = visibleState;
        this.itemState = itemState;
        this.pinnedState = pinnedState;
        this.pool = pool;
        this.provider = provider;
    }


    @Override
    public final Object invoke(Object it) {
        s0.n_2 event = (s0.n_2) it;
        Boolean trigger = event.a();
        ((g2_2) visibleState).a(trigger);
        // visibleState is written before it is read, so isFocused sees this event's value.
        if (FocusableState.isFocused(visibleState)) {
            var item = placement;
            // A null placement is stored as null, and nothing is called on it.
            if (item != null) {
                item.b();
            } else {
                item = null;
            }
            ((g2_2) itemState).a(item);
            k6.a_2.y(
                    scope, null, 0,
                    new FocusGainedTask(
                            pinnedState,
                            pool,
                            provider,
                            null
                    ),
                    3
            );
        } else {
            // Calls c() on the item stored at focus gain, not on placement, and only when that
            // item is non-null.
            g2_2 heldItem = (g2_2) itemState;
            var item = (androidx.compose.foundation.lazy.layout.x_2) heldItem.getValue();
            if (item != null) {
                item.c();
            }
            heldItem.a(null);
            k6.a_2.y(
                    scope, null, 0,
                    new FocusLostTask(
                            pool, pinnedState, null
                    ),
                    3
            );
        }
        return ch.n_2.a;
    }
}
