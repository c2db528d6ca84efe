package app.flow;

import bi.CancellableContinuation;
import bi.DisposableHandle;
import gh.Continuation;

/**
 * Removes its own slot from the buffer when disposed, if that slot is still queued.
 */
public final class BufferSlotHandle implements DisposableHandle {
    public final SlotBuffer buffer;
    public final long index;
    public final Object item;
    public final Continuation continuation;

    public BufferSlotHandle(SlotBuffer buffer, long index, Object item,
                            CancellableContinuation continuation) {
        this.buffer = buffer;
        this.index = index;
        this.item = item;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        SlotBuffer buffer = this.buffer;
        // Holds the buffer's lock so the head check and the slot clear see the same state.
        synchronized (buffer) {
            // An index below the head means the slot is already gone, so nothing is removed.
            if (index < buffer.getHead()) return;
            Object[] slots = buffer.slots;
            int slot = (int) index;
            // The mask wraps the index into the array only when its length is a power of two. If
            // another item took the slot, it is left alone.
            if (slots[slots.length - 1 & slot] != this) return;
            slots[slot & slots.length - 1] = BufferSymbols.UNDEFINED;
            buffer.removeSlot();
        }
    }
}
