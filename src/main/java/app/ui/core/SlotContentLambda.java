/*
 * Wraps many Compose library calls as one Function2 class, selected by kind. Kind 2 is a
 * subcompose measure block: invoke subcomposes a new kind 1 lambda, which composes the captured
 * content with the box-constraints scope built here, and then measures the result. All other kinds
 * go through compose, which checks $changed for skipping where the branch allows it and forwards a
 * value derived from the captured changed. Members that Compose hides are reached through call or
 * ReflectedMembers.
 */
package app.ui.core;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Arrays;
import java.util.List;

/**
 * Two-argument composable lambda whose body is selected by {@code kind}.
 */
public final class SlotContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object content;
    /**
     * Captured flag bits; most kinds shift and mask them before forwarding them, and kind 3 passes
     * them as the item lambda's int argument.
     */
    public final int changed;

    public SlotContentLambda(Object target, Object content, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Kind 2 reads the arguments as a subcompose scope and constraints and returns the layout
     * result. Every other kind reads them as composer and change flags and returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 2 -> {
                androidx.compose.ui.layout.SubcomposeMeasureScope subcomposeScope = (androidx.compose.ui.layout.SubcomposeMeasureScope) arg1;
                // arg2 is a boxed Constraints; its unbox-impl instance method, called with no
                // arguments, yields the raw long.
                long constraints = (long) call("androidx.compose.ui.unit.Constraints", "unbox-impl", arg2);
                Object constraintsProvider = ReflectedMembers.construct("androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl", subcomposeScope, constraints);
                // The new kind 1 lambda gets the content as its target and the scope object as its
                // content, so inside it the Function3 is called with that scope.
                List placeables = subcomposeScope.subcompose(
                        kotlin.Unit.INSTANCE,
                        (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1945019079, true,
                                new SlotContentLambda(
                                        content,
                                        constraintsProvider,
                                        changed,
                                        1)
                        ));
                androidx.compose.ui.layout.MeasurePolicy layout = ((androidx.compose.ui.layout.MeasurePolicy) target);
                // Measures the subcomposed placeables with the captured policy; constraints is
                // boxed to Long for the varargs call and unboxed back to long by Method.invoke.
                return call("androidx.compose.ui.layout.MeasurePolicy", "measure-3p2s80s", layout, subcomposeScope, placeables, constraints);
            }
            // Kind 2 never reaches compose, where it would hit the throwing default branch.
            default -> compose((androidx.compose.runtime.Composer) arg1, ((Number) arg2).intValue());
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void compose(androidx.compose.runtime.Composer $composer, int $changed) {
        switch (this.kind) {
            // changed | 1 always sets bit 0 before the value is passed on. The same holds in cases
            // 4, 10, 11 and 12.
            case 0 -> androidx.compose.foundation.CanvasKt.Canvas((androidx.compose.ui.Modifier) target, (kotlin.jvm.functions.Function1) content, $composer, changed | 1);
            // Kind 1 forwards changed bits 10 to 12 as bits 4 to 6 and drops the rest; changed
            // 1024 gives 16.
            case 1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    ((kotlin.jvm.functions.Function3) target).invoke(content, $composer, (changed >> 6) & 0x0070);
                }
            }
            case 3 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    // Composes one lazy-list item: the interval's content supplies the item
                    // lambda, content is the LazyItemScope, the captured changed fills the int
                    // argument, and the flags passed are 0.
                    final var state = (androidx.compose.foundation.lazy.layout.IntervalList.Interval) target;
                    ((androidx.compose.foundation.lazy.LazyListIntervalContent) state.getValue()).getItem().invoke((androidx.compose.foundation.lazy.LazyItemScope) content, changed, $composer, 0);
                }
            }
            case 4 -> call("androidx.compose.foundation.lazy.LazyListKt", "ScrollPositionUpdater", null, target, content, $composer, changed | 1);
            case 5 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    // The holder comes from rememberSaveableStateHolder, which sets its parent registry.
                    // It is handed to itemsHolder.setWrappedHolder before the content call.
                    var itemsHolder = (Object) target;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) $composer;
                    androidx.compose.runtime.saveable.SaveableStateHolder stateHolder = androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composerImpl, 0);
                    // After this call, content gets changed bits 1 to 3 moved to bits 4 to 6, plus
                    // bit 3; changed 14 gives 112 | 8 = 120.
                    call("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder", "setWrappedHolder", itemsHolder, stateHolder);
                    ((kotlin.jvm.functions.Function3) content).invoke(itemsHolder, $composer, changed << 3 & 0x70 | 8);
                }
            }
            // Calls its Function3 with a null receiver and with changed bits 13 to 15 moved to
            // bits 4 to 6; changed 57344 gives 112.
            case 6 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    ((kotlin.jvm.functions.Function3) target).invoke(null, $composer, changed >> 9 & 112);
                }
            }
            case 7 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    // Makes the captured FabPlacement the LocalFabPlacement value seen by content;
                    // the flags move changed bits 19 to 21 into bits 4 to 6 and set bit 3, so
                    // changed 524288 gives 16 | 8 = 24.
                    androidx.compose.runtime.ProvidedValue[] variables = {androidx.compose.material3.ScaffoldKt.getLocalFabPlacement().provides((androidx.compose.material3.FabPlacement) target)};
                    var currentContent = (kotlin.jvm.functions.Function2) content;
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(variables, currentContent, $composer, ((changed >> 15) & 112) | 8);
                }
            }
            case 8 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    java.util.Objects.requireNonNull(content);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(null);
                    throw null;
                }
            }

            case 9 -> {
                if (($changed & 0b1011) == 0b0010 && ((androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
                    ((androidx.compose.runtime.ComposerImpl) $composer).skipToGroupEnd();
                } else {
                    // bodyLarge from the captured Typography becomes the text style for content;
                    // the flags use the same shift and mask as kind 1, so changed 1024 gives 16.
                    var title = ((androidx.compose.material3.Typography) target).getBodyLarge();
                    androidx.compose.material3.TextKt.ProvideTextStyle(
                            title,
                            (kotlin.jvm.functions.Function2) content,
                            $composer,
                            (changed >> 6) & 0b1110000
                    );
                }
            }

            case 10 -> {
                androidx.compose.runtime.ProvidedValue[] values = (androidx.compose.runtime.ProvidedValue[]) target;
                // copyOf hands the provider a new array holding the same values, so the captured
                // array is not the one passed on.
                androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(Arrays.copyOf(values, values.length), (kotlin.jvm.functions.Function2) content, $composer, changed | 1);
            }

            case 11 -> {
                androidx.compose.runtime.internal.ComposableLambda holder = (androidx.compose.runtime.internal.ComposableLambda) target;
                holder.invoke(content, $composer, changed | 1);
            }

            case 12 -> {
                AndroidComposeView view = (AndroidComposeView) target;
                androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(view, (kotlin.jvm.functions.Function2) content, $composer, changed | 1);
            }

            // Every kind not listed, including 2 and any value above 12, ends here with an
            // exception.
            default -> throw new UnsupportedOperationException("kind " + kind + ": its composable (List, Function0) is in no library the app has");
        }
    }

    // Compose keeps these members private to their files (LazySaveableStateHolder,
    // LazyListKt.ScrollPositionUpdater) or gives them names that Java can't write
    // (Constraints.unbox-impl, MeasurePolicy.measure-3p2s80s): reached by reflection on the class
    // that declares them (BoxWithConstraintsScopeImpl is built through ReflectedMembers).
    private static Object call(String owner, String name, Object target, Object... args) {
        try {
            // Only methods declared by owner itself are searched, not inherited ones; the first
            // whose name and parameter count match is used, so those two must single out one
            // method.
            for (var method : Class.forName(owner).getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    // target is the receiver, or null for a static method such as
                    // ScrollPositionUpdater.
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner + "." + name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the invoked method's own exception: a runtime exception is rethrown as it
            // is, and any other cause is wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or an access failure, also surfaces as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
