package app.ui.core;

import androidx.compose.runtime.MutableState;

import java.util.Map;

/**
 * Disposable effect result; {@code kind} selects which cleanup runs.
 */
public final class DisposableCleanup implements androidx.compose.runtime.DisposableEffectResult {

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
                var stateHolder = (MutableState) owner;
                var existing = (androidx.compose.foundation.interaction.PressInteraction.Press) stateHolder.getValue();
                if (existing != null) {
                    var removalScope = new androidx.compose.foundation.interaction.PressInteraction.Cancel(existing);
                    var existingState = (androidx.compose.foundation.interaction.MutableInteractionSource) key;
                    var clearableState = existingState;
                    clearableState.tryEmit(removalScope);
                    stateHolder.setValue(null);
                }

                // The map is cleared only after the loop, so it is not modified while its values
                // are iterated. An empty map makes the loop do nothing.
                var stateMap = (Map<Object, androidx.compose.foundation.interaction.PressInteraction.Press>) state;
                var states = stateMap.values();
                var iterator = states.iterator();
                while (iterator.hasNext()) {
                    androidx.compose.foundation.interaction.PressInteraction.Press entry = iterator.next();
                    var existingState = (androidx.compose.foundation.interaction.MutableInteractionSource) key;
                    var removalScope = new androidx.compose.foundation.interaction.PressInteraction.Cancel(entry);
                    var clearableState = existingState;
                    clearableState.tryEmit(removalScope);
                }
                stateMap.clear();
            }

            default -> {
                // SaveableStateHolderImpl and its RegistryHolder are private to Compose's
                // SaveableStateHolder.kt: their members are reached by reflection.
                var registry = (Object) owner;
                // The holder's savedStates is used before this key is removed from the holder's map registryHolders.
                var factory = ReflectedMembers.get(state, "savedStates");
                ReflectedMembers.call(registry, "saveTo", factory);

                // Drop the holder's entry for this key
                var factoryState = (androidx.compose.runtime.saveable.SaveableStateHolder) state;
                var factoryMap = (Map<?, ?>) ReflectedMembers.get(factoryState, "registryHolders");
                factoryMap.remove(key);
            }
        }
    }
}
