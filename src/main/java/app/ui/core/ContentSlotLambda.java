/*
 * Wraps one of several Compose library calls as a composable Function2: invoke unboxes the flag
 * argument and hands it, with the composer, to compose, which casts the three captured objects for
 * the chosen kind and calls the matching composable. Most kinds pass on the captured changed value
 * with bit 0 set by or-ing 1. The runtime $changed argument is read only by kinds 3 and 6, to
 * decide whether to skip. Any kind above 6 or below 0 falls to the default branch.
 */
package app.ui.core;

import androidx.compose.ui.platform.AndroidComposeView;

import androidx.compose.runtime.State;

import java.util.Map;

/**
 * Two-argument composable lambda over three captured values; the body is
 * selected by {@code kind}.
 */
public final class ContentSlotLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object receiver;
    public final Object arg;
    public final Object content;
    /**
     * Flag value captured at construction and forwarded to the wrapped composable, usually as
     * changed | 1, so 4 becomes 5.
     */
    public final int changed;

    public ContentSlotLambda(Object receiver, Object arg, Object content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Ignores kind: every kind goes through compose and returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        compose((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void compose(androidx.compose.runtime.Composer nc, int $changed) {
        switch (kind) {
            case 0 -> {
                androidx.compose.foundation.interaction.MutableInteractionSource receiver = (androidx.compose.foundation.interaction.MutableInteractionSource) this.receiver;
                androidx.compose.runtime.snapshots.SnapshotMutableState arg = (androidx.compose.runtime.snapshots.SnapshotMutableState) this.arg;
                Map map = (Map) this.content;
                // The interaction source, state and map go to the library effect as they are, so
                // the effect works on these same objects.
                androidx.compose.foundation.ClickableKt.PressedInteractionSourceDisposableEffect(receiver, arg, map, nc, changed | 1);
            }
            case 1 -> androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher_androidKt.LazyLayoutPrefetcher((androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState) receiver,
                    (androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory) arg, (androidx.compose.ui.layout.SubcomposeLayoutState) content, nc,
                    changed | 1);
            // Makes the same call as case 5: the holder's SaveableStateProvider gets the key in
            // arg and the content lambda.
            case 2 -> {
                var receiver = (androidx.compose.runtime.saveable.SaveableStateHolder) this.receiver;
                Object arg = this.arg;
                int changed = this.changed | 1;
                receiver.SaveableStateProvider(arg, (kotlin.jvm.functions.Function2) this.content, nc, changed);
            }
            case 3 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (($changed & 0xb) == 2 && ((androidx.compose.runtime.ComposerImpl) nc).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) nc).skipToGroupEnd();
                } else {
                    // The State is read at composition time, so each run of this branch picks up
                    // the latest color, which then becomes the LocalContentColor seen by the
                    // button content.
                    final var state = (androidx.compose.ui.graphics.Color) ((State) receiver).getValue();
                    final androidx.compose.runtime.ProvidedValue hoisted = androidx.compose.material3.ContentColorKt.getLocalContentColor().provides(state);
                    // The inner lambda is kind 1 and gets this lambda's changed value unmodified.
                    // ButtonKt$Button$2$1 is private to material3's Button.kt: built by reflection.
                    kotlin.jvm.functions.Function2 lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(nc, -1699085201, true,
                            ReflectedMembers.construct("androidx.compose.material3.ButtonKt$Button$2$1", (androidx.compose.foundation.layout.PaddingValues) arg, (kotlin.jvm.functions.Function3) content, changed));
                    // The provider gets the single hoisted value and the wrapped content with a
                    // fixed flag value of 56 that does not depend on changed.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{hoisted}, lambda, nc, 56);
                }
            }
            // Passes changed | 1 directly, as the other branches do.
            case 4 -> ((androidx.compose.runtime.internal.ComposableLambda) receiver).invoke(arg, content, nc, changed | 1);

            case 5 -> {
                androidx.compose.runtime.saveable.SaveableStateHolder receiver = (androidx.compose.runtime.saveable.SaveableStateHolder) this.receiver;
                Object arg = this.arg;
                Object content = this.content;
                int changed = this.changed | 1;
                receiver.SaveableStateProvider(arg, (kotlin.jvm.functions.Function2) content, nc, changed);
            }
            case 6 -> {
                if (($changed & 0xb) == 2 && ((androidx.compose.runtime.ComposerImpl) nc).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) nc).skipToGroupEnd();
                } else {
                    AndroidComposeView receiver = (AndroidComposeView) this.receiver;
                    androidx.compose.ui.platform.AndroidUriHandler arg = (androidx.compose.ui.platform.AndroidUriHandler) this.arg;
                    // Moves changed bits 4 to 6 into bits 7 to 9 and always adds the bits of 72;
                    // changed 16 gives 128 | 72 = 200, and changed 0 gives 72.
                    int changed3 = changed << 3 & 896 | 72;
                    androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals(receiver, arg, (kotlin.jvm.functions.Function2) content, nc, changed3);
                }
            }

            // Reached by every kind not matched above; it makes the same provider call as case 6
            // without a skip check, casts receiver to the Owner interface and passes changed | 1.
            default -> {
                androidx.compose.ui.node.Owner receiver = (androidx.compose.ui.node.Owner) this.receiver;
                androidx.compose.ui.platform.UriHandler arg = (androidx.compose.ui.platform.UriHandler) this.arg;
                var changed = this.changed | 1;
                androidx.compose.ui.platform.CompositionLocalsKt.ProvideCommonCompositionLocals(receiver, arg, (kotlin.jvm.functions.Function2) content, nc, changed);
            }
        }
    }
}
