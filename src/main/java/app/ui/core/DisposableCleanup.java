package app.ui.core;

import e0.g2_2;

import java.util.Map;

/**
 * Disposable effect result; {@code kind} selects which cleanup runs.
 */
public final class DisposableCleanup implements e0.o0_2 {

    public final Object owner;
    public final Object state;
    public final Object key;
    public final int kind;

    public DisposableCleanup(Object owner, Object state, Object key, int kind) {
        this.owner = owner;
        this.state = state;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            // The held interaction is handled before the tracked ones. Both go through the same
            // clearable state taken from key.
            case 0 -> {
                // Ends the current interaction and every tracked one, then forgets them.
                var stateHolder = (g2_2) owner;
                var existing = (u.o_2) stateHolder.getValue();
                if (existing != null) {
                    var removalScope = new u.n_2(existing);
                    var existingState = (u.m_2) key;
                    var clearableState = existingState.a;
                    clearableState.d(removalScope);
                    stateHolder.a(null);
                }

                // The map is cleared only after the loop, so it is not modified while its values
                // are iterated. An empty map makes the loop do nothing.
                var stateMap = (Map<Object, u.o_2>) state;
                var states = stateMap.values();
                var iterator = states.iterator();
                while (iterator.hasNext()) {
                    u.o_2 entry = iterator.next();
                    var existingState = (u.m_2) key;
                    var removalScope = new u.n_2(entry);
                    var clearableState = existingState.a;
                    clearableState.d(removalScope);
                }
                stateMap.clear();
            }

            default -> {
                var registry = (m0.g_2) owner;
                // The holder's factory is used before this key is removed from the holder's map b.
                var factory = ((m0.i_2) state).a;
                registry.a(factory);

                // Drop the holder's entry for this key
                var factoryState = (m0.i_2) state;
                var factoryMap = factoryState.b;
                factoryMap.remove(key);
            }
        }
    }
}
