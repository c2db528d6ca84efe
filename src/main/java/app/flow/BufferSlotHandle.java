package app.flow;

import app.ui.core.ReflectedMembers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Removes its own slot from the buffer when disposed, if that slot is still queued.
 */
public final class BufferSlotHandle implements DisposableHandle {
    public final SharedFlowImpl buffer;
    public final long index;
    public final Object item;
    public final Continuation continuation;

    public BufferSlotHandle(SharedFlowImpl buffer, long index, Object item,
                            CancellableContinuation continuation) {
        this.buffer = buffer;
        this.index = index;
        this.item = item;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        SharedFlowImpl buffer = this.buffer;
        // Holds the buffer's lock so the head check and the slot clear see the same state.
        synchronized (buffer) {
            // An index below the head means the slot is already gone, so nothing is removed.
            // SharedFlowImpl keeps its head, its buffer and its tail clean-up private: they are reached
            // by reflection.
            if (index < (long) ReflectedMembers.call(buffer, "getHead")) return;
            Object[] slots = (Object[]) ReflectedMembers.get(buffer, "buffer");
            int slot = (int) index;
            // The mask wraps the index into the array only when its length is a power of two. If
            // another item took the slot, it is left alone.
            if (slots[slots.length - 1 & slot] != this) return;
            slots[slot & slots.length - 1] = SharedFlowKt.NO_VALUE;
            ReflectedMembers.call(buffer, "cleanupTailLocked");
        }
    }
}
