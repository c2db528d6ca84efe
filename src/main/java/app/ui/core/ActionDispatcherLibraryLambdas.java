// Decompiled library lambdas (Compose runtime, UI, foundation and material3, DataStore, Koin,
// snapper, navigation) that R8 had merged into ActionDispatcher; the app starts none of them.
// Kept apart from ActionDispatcher's own kinds. Members that Java can't name (mangled, private,
// or of a non-public class) are reached through ReflectedMembers.
package app.ui.core;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.relocation.BringIntoViewChildModifier;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.collection.IdentityArraySet;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.draw.BuildDrawCacheParams;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.focus.FocusModifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.navigation.NavBackStackEntry;

import dev.chrisbanes.snapper.SnapperLayoutItemInfo;

import java.io.File;
import java.util.ArrayList;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;
import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * No-argument lambda whose result is selected by {@code kind}.
 */
public final class ActionDispatcherLibraryLambdas extends Lambda implements Function0 {
    /**
     * Each body casts primary and secondary to the types it needs, so a wrong pairing of kind and
     * values fails with a ClassCastException.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ActionDispatcherLibraryLambdas(int kind, Object primary, Object secondary) {
        super(0);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * This constructor takes the same three values in the reverse order and fills the same fields,
     * so callers may use either order.
     */
    public ActionDispatcherLibraryLambdas(Object secondary, Object primary, int kind) {
        super(0);
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Bodies that produce a {@link Boolean}.
     */
    public final Boolean evaluate() {
        // Kinds 0 and 1 have their own cases; any other kind takes the default drawer branch, and
        // invoke sends kind 3 there.
        switch (kind) {
            case 0:
                // The || short-circuits, so the supplier in secondary is only invoked while the
                // state holds false.
                return Boolean.valueOf(((Boolean) ((MutableState) primary).getValue()).booleanValue()
                        || ((Boolean) ((Function0) secondary).invoke()).booleanValue());
            // The requestFocus call on secondary runs before the focus state is read.
            case 1:
                ((FocusRequester) secondary).requestFocus();
                return (Boolean) ((MutableState) primary).getValue();
            default: {
                // The close is launched in the scope held by secondary only when the drawer's
                // confirm callback allows Closed. It runs later, and true is returned whether or
                // not it was launched.
                DrawerState drawerState = (DrawerState) primary;
                if ((Boolean) drawerState.getSwipeableState$material3_release().getConfirmStateChange$material3_release().invoke(DrawerValue.Closed)) {
                    BuildersKt.launch((CoroutineScope) secondary, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> drawerState.close(cont));
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 5–12, 14 and 17–22 run execute and return Unit. Kinds 0, 1 and 3 go to
        // evaluate.
        return switch (kind) {
            case 0, 1, 3 -> evaluate();
            case 2 -> {
                // Kind 2 returns the given rect when it is non-null. Otherwise it builds a rect
                // from the origin with the child's laid-out size, or returns null while the child
                // has no coordinates yet.
                Rect state = (Rect) primary;
                if (state == null) {
                    BringIntoViewChildModifier layoutHolder = (BringIntoViewChildModifier) secondary;
                    LayoutCoordinates childNodeCoordinates = (LayoutCoordinates) ReflectedMembers.call(layoutHolder, "getLayoutCoordinates");
                    if (childNodeCoordinates != null) {
                        // The integer size is converted to a packed float size held in a long. For
                        // example, 100 by 40 pixels gives the rect from (0, 0) to (100, 40).
                        long packed = (long) ReflectedMembers.call(IntSizeKt.class, "toSize-ozmzZPI", ReflectedMembers.call(childNodeCoordinates, "getSize-YbymL2g"));
                        yield ReflectedMembers.call(RectKt.class, "Rect-tz77jQw", ReflectedMembers.call(Offset.Companion, "getZero-F1C5BW0"), packed);
                    }
                    yield null;
                }
                yield state;
            }
            // Kind 4 builds a new drawer state from the initial value in primary and the confirm
            // callback in secondary.
            case 4 -> new DrawerState(
                    (DrawerValue) primary, (Function1) secondary);
            case 5, 6, 7, 8, 9, 10, 11, 12, 14, 17, 18, 19, 20, 21, 22 -> {
                execute();
                yield Unit.INSTANCE;
            }
            case 13 -> {
                // Kind 13 gives the DataStore file path under the application's files directory.
                // For the name "settings", that is files/datastore/settings.preferences_pb.
                Context context = (Context) primary;
                String name = (String) ReflectedMembers.get((PreferenceDataStoreSingletonDelegate) secondary, "name");
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                yield new File(
                        context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
            case 15 -> {
                // Kind 15 builds a log text. A velocity of 120.5 gives "scroll tick. vel:120.5,
                // current item: " followed by the item's toString.
                Object scrollOffset = ((AnimationScope) primary).getVelocity();
                float offset = ((Number) scrollOffset).floatValue();
                SnapperLayoutItemInfo item = (SnapperLayoutItemInfo) secondary;
                yield "scroll tick. vel:" + offset + ", current item: " + item;
            }
            // The accessor is reached through ReflectedMembers because Java can't name it. The
            // holder is passed in primary and the class in secondary.
            case 16 -> ReflectedMembers.call(AndroidParametersHolder.class, "access$getOrNull$s975513686", (AndroidParametersHolder) primary, (KClass) secondary);
            default -> {
                // Every kind not listed above lands here: primary is moved forward one row, and
                // secondary is returned only when a row exists; otherwise the result is null.
                if (((Cursor) primary).moveToNext()) {
                    yield (Cursor) secondary;
                }
                yield null;
            }
        };
    }

    /**
     * Bodies without a result.
     */
    public final void execute() {
        // Kinds 19 to 22 have no case here, so for them invoke only returns Unit.
        switch (kind) {
            case 5 -> {
                Intrinsics.checkNotNull(primary);
                Object source = secondary;
                // Kind 5 acts only when the source's current value is non-null. It removes every
                // item whose key is null, then invalidates the source's recompose scope in its
                // composition.
                if (!Intrinsics.areEqual(null, ReflectedMembers.call(source, "getCurrent"))) {
                    ArrayList indexed = (ArrayList) ReflectedMembers.call(source, "getItems");
                    Intrinsics.checkNotNull(primary);
                    CollectionsKt.removeAll(indexed, (Function1) item -> Intrinsics.areEqual(ReflectedMembers.call(item, "getKey"), null));
                    RecomposeScope currentValue = (RecomposeScope) ReflectedMembers.call(source, "getScope");
                    if (currentValue != null) {
                        var value = (RecomposeScopeImpl) currentValue;
                        CompositionImpl currentOwner = value.getComposition();
                        if (currentOwner != null) {
                            currentOwner.invalidate(value, null);
                        }
                    }
                }
            }
            case 6 -> {
                Intrinsics.checkNotNull(secondary);
                throw null;
            }
            case 7 -> {
                // Kind 7 records a write of each member of the set on the composition held in
                // secondary. The size is read once, before the loop.
                IdentityArraySet source = (IdentityArraySet) primary;
                ControlledComposition observer = (ControlledComposition) secondary;
                int count = source.size();
                for (int index = 0; index < count; index++) {
                    Object item = source.get(index);
                    ((CompositionImpl) observer).recordWriteOf(item);
                }
            }
            case 8 -> {
                // Kind 8 runs the block in secondary with the observer's read observer installed,
                // so the state reads inside it are reported to that observer; no write observer is
                // set.
                var visible = (Function1) ReflectedMembers.call(SnapshotStateObserver.class, "access$getReadObserver$p", (SnapshotStateObserver) primary);
                Snapshot.Companion.observe(visible, null, (Function0) secondary);
            }
            case 9 -> {
                // Kind 9 hands the modifier's focus properties out through the shared ObjectRef,
                // so the caller reads them after this lambda has run.
                Object ref = (FocusModifier) secondary;
                ((Ref.ObjectRef) primary).element = ((FocusModifier) ref).getFocusProperties();
            }
            case 10 -> {
                var element = primary;
                BuildDrawCacheParams params = (BuildDrawCacheParams) secondary;
                // Kind 10 gives the element's cache scope the new build parameters before running
                // the element's build callback with that scope.
                CacheDrawScope scope = (CacheDrawScope) ReflectedMembers.call(element, "getCacheDrawScope");
                scope.setCacheParams$ui_release(params);
                ((Function1) ReflectedMembers.call(element, "getOnBuildDrawCache")).invoke(scope);
                String message = "DrawResult not defined, did you forget to call onDraw?".toString();
                throw new IllegalStateException(message);
            }
            case 11 -> {
                Canvas ref = (Canvas) secondary;
                // Kind 11 draws the coordinator's contained draw modifiers onto the canvas in
                // secondary, through a static accessor of NodeCoordinator.
                NodeCoordinator owner = (NodeCoordinator) primary;
                ReusableGraphicsLayerScope unset = (ReusableGraphicsLayerScope) ReflectedMembers.call(NodeCoordinator.class, "access$getGraphicsLayerScope$cp");
                ReflectedMembers.call(NodeCoordinator.class, "access$drawContainedDrawModifiers", owner, ref);
            }
            case 12 -> {
                MutableState index = (MutableState) primary;
                // Kind 12 moves the index cyclically over the array in secondary. With a length of
                // 3, the values go 0, 1, 2 and then back to 0.
                int next = ((Number) index.getValue()).intValue();
                Object size = secondary;
                index.setValue((next + 1) % ((Object[]) size).length);
            }
            case 14 -> {
                // A navigation 2.4+ NavigatorState: the pom's navigation 2.3.5 has no such class.
                Object layoutState = secondary;
                // The list of transitions is taken once from the flow's current value, and each
                // entry in it is marked complete.
                for (NavBackStackEntry update : (Iterable<NavBackStackEntry>) ((StateFlow) ReflectedMembers.call(layoutState, "getTransitionsInProgress")).getValue()) {
                    ReflectedMembers.call(layoutState, "markTransitionComplete", update);
                }
            }
            case 17 -> {
                // Kind 17 uses the instance context in secondary both for the isCreated check and
                // for create.
                var reference = (SingleInstanceFactory) primary;
                // Computed only while no value is held, so later calls keep the first result.
                if (!reference.isCreated((InstanceContext) secondary)) {
                    var value = (InstanceContext) secondary;
                    // The new instance is stored through a static accessor because the factory's
                    // value field can't be set from Java.
                    ReflectedMembers.call(SingleInstanceFactory.class, "access$setValue$p", reference, reference.create(value));
                }
            }
            case 18 -> {
                // Kind 18 pushes the parameters holder in secondary onto the scope's parameter
                // stack.
                Scope map = (Scope) primary;
                // addFirst puts the newest item at the head of the parameter stack.
                map.get_parameterStack().addFirst((ParametersHolder) secondary);
            }
        }
    }
}

