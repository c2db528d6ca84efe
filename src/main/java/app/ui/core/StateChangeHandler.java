/*
 * Reacts to focus changes of a lazy-layout item. Each FocusState event stores isFocused in
 * visibleState. On focus, the pinnable handle is pinned when present, remembered in itemState, and
 * a FocusGainedTask is launched in scope. On loss, the remembered handle is released, itemState is
 * cleared and a FocusLostTask is launched. itemState is what pairs each pin with a later release.
 */
package app.ui.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeHandler extends Lambda implements Function1 {
    public final SnapshotMutableState itemState;
    public final CoroutineScope scope;
    public final SnapshotMutableState visibleState;
    public final SnapshotMutableState pinnedState;
    public final MutableInteractionSource pool;
    public final BringIntoViewRequester provider;
    /**
     * May be null, in which case a focus gain pins nothing and stores null.
     */
    public final LazyLayoutPinnableItem placement;

    public StateChangeHandler(
            LazyLayoutPinnableItem placement,
            CoroutineScope scope,
            SnapshotMutableState visibleState,
            SnapshotMutableState itemState,
            SnapshotMutableState pinnedState,
            MutableInteractionSource pool,
            BringIntoViewRequester provider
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
        FocusState event = (FocusState) it;
        Boolean trigger = event.isFocused();
        ((MutableState) visibleState).setValue(trigger);
        // Reads back the value just written, so the branch follows event.isFocused().
        if ((Boolean) visibleState.getValue()) {
            var item = placement;
            if (item != null) {
                item.pin();
            } else {
                item = null;
            }
            ((MutableState) itemState).setValue(item);
            // The launch comes after both state writes; the task receives pinnedState, pool and
            // provider, not the item.
            BuildersKt.launch(
                    scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FocusGainedTask(
                            pinnedState,
                            pool,
                            provider,
                            null
                    )
            );
        } else {
            // Calls release() on the item stored at focus gain, not on placement, and only when that
            // item is non-null.
            MutableState heldItem = (MutableState) itemState;
            var item = (LazyLayoutPinnableItem) heldItem.getValue();
            if (item != null) {
                item.release();
            }
            // Clearing the slot means a second loss event releases nothing more.
            heldItem.setValue(null);
            // FocusLostTask takes pool before pinnedState, the reverse of the gain task's order.
            BuildersKt.launch(
                    scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new FocusLostTask(
                            pool, pinnedState, null
                    )
            );
        }
        return Unit.INSTANCE;
    }
}
