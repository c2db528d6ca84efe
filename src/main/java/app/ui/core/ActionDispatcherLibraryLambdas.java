// Decompiled library lambdas (Compose runtime and foundation, DataStore, paging)
// that R8 had merged into ActionDispatcher; the app starts none of them. Kept apart from
// ActionDispatcher's own kinds and not built (build-excluded.txt).
package app.ui.core;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import e0.g2_2;

import java.io.File;
import java.util.ArrayList;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.main.HomeActivity;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

import v9.b4_2;

/**
 * No-argument lambda whose result is selected by {@code kind}.
 */
public final class ActionDispatcherLibraryLambdas extends qh.l_2 implements ph.a_2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The two constructors differ only in where the int goes. The second one takes secondary
     * before primary.
     */
    public ActionDispatcherLibraryLambdas(int kind, Object primary, Object secondary) {
        super(0);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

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
        // Kind 3, and any kind other than 0 or 1, takes the default branch.
        switch (kind) {
            case 0:
                // secondary is invoked only when primary holds false.
                return Boolean.valueOf(((Boolean) ((g2_2) primary).getValue()).booleanValue()
                        || ((Boolean) ((ph.a_2) secondary).invoke()).booleanValue());
            // The a call on secondary runs before the focus state is read.
            case 1:
                ((s0.j_2) secondary).a(t.d0_2.v);
                return FocusableState.isFocused((n0.r_2) primary);
            default: {
                b0.y_2 drawerState = (b0.y_2) primary;
                // The coroutine is launched only when the check against Closed returns true. The
                // result is TRUE either way.
                if ((Boolean) drawerState.a.b.invoke(b0.z_2.Closed)) {
                    k6.a_2.y((bi.b0_2) secondary, null, 0, new b0.v_2(drawerState, null), 3);
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds 5–12, 14 and 17–22 run execute and return ch.n_2.a. Kinds 0, 1 and 3 go to
        // evaluate.
        return switch (kind) {
            case 0, 1, 3 -> evaluate();
            case 2 -> {
                t0.d_2 state = (t0.d_2) primary;
                // A non-null state is returned as is. Otherwise a value is derived from the child
                // coordinates, or null when there are none.
                if (state == null) {
                    x.i_2 layoutHolder = (x.i_2) secondary;
                    h1.k_2 childNodeCoordinates = layoutHolder.i();
                    if (childNodeCoordinates != null) {
                        long packed = com.bumptech.glide.f_2.n(childNodeCoordinates.k());
                        yield com.bumptech.glide.e_2.b(t0.c_2.b, packed);
                    }
                    yield null;
                }
                yield state;
            }
            case 4 -> new b0.y_2(
                    (b0.z_2) primary, (ph.c_2) secondary);
            case 5, 6, 7, 8, 9, 10, 11, 12, 14, 17, 18, 19, 20, 21, 22 -> {
                execute();
                yield ch.n_2.a;
            }
            case 13 -> {
                Context context = (Context) primary;
                String name = ((g3.a_2) secondary).a;
                // The file sits under the application context's files dir, so the path is the same
                // whichever context was passed.
                String fileName = b4_2.R(".preferences_pb", name);
                yield new File(
                        context.getApplicationContext().getFilesDir(), b4_2.R(fileName, "datastore/"));
            }
            case 15 -> {
                Object scrollOffset = ((r.h_2) primary).c();
                float offset = ((Number) scrollOffset).floatValue();
                uf.c_2 item = (uf.c_2) secondary;
                // Only builds a log message and changes no state.
                yield "scroll tick. vel:" + offset + ", current item: " + item;
            }
            case 16 -> kj.a_2.b((kj.a_2) primary, (xh.b_2) secondary);
            case 23 -> {
                rk.b_2 repository = ((hl.r_2) primary).m;
                String album = (String) secondary;
                yield new hk.a_2(new t.a0_2(12, repository, album));
            }
            default -> {
                // Any kind not listed above lands here. It yields secondary after primary
                // advances, and null once primary has no next row.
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
        switch (kind) {
            case 5 -> {
                a4.d_2.w(primary);
                b0.g0_2 source = (b0.g0_2) secondary;
                if (!b4_2.d(null, source.a)) {
                    ArrayList indexed = source.b;
                    a4.d_2.w(primary);
                    dh.p_2.h0(indexed, new b0.y0_2(1));
                    e0.l1_2 currentValue = source.c;
                    if (currentValue != null) {
                        var value = (e0.m1_2) currentValue;
                        e0.c0_2 currentOwner = value.b;
                        if (currentOwner != null) {
                            currentOwner.p(value, null);
                        }
                    }
                }
            }
            case 6 -> {
                a4.d_2.w(secondary);
                throw null;
            }
            case 7 -> {
                f0.c_2 source = (f0.c_2) primary;
                e0.g0_2 observer = (e0.g0_2) secondary;
                // count is read once before the loop, and only the first count items are passed to
                // the observer.
                int count = source.c;
                for (int index = 0; index < count; index++) {
                    Object item = source.get(index);
                    ((e0.c0_2) observer).v(item);
                }
            }
            case 8 -> {
                var visible = ((n0.a0_2) primary).e;
                ra.e_2.h(visible, (ph.a_2) secondary);
            }
            case 9 -> {
                Object ref = (s0.o_2) secondary;
                ((qh.x_2) primary).c = ((s0.o_2) ref).p();
            }
            case 10 -> {
                var element = (r0.d_2) primary;
                j1.e_2 params = (j1.e_2) secondary;
                r0.b_2 scope = (r0.b_2) element.c;
                scope.c = params;
                element.d.invoke(scope);
                String message = "DrawResult not defined, did you forget to call onDraw?".toString();
                throw new IllegalStateException(message);
            }
            case 11 -> {
                u0.o_2 ref = (u0.o_2) secondary;
                j1.x0_2 owner = (j1.x0_2) primary;
                u0.a0_2 unset = j1.x0_2.B;
                owner.n0(ref);
            }
            case 12 -> {
                g2_2 index = (g2_2) primary;
                // Wraps around: next = 2 with length 3 gives 0. An empty array makes the modulo
                // throw ArithmeticException.
                int next = ((Number) index.getValue()).intValue();
                Object size = secondary;
                index.a((next + 1) % ((Object[]) size).length);
            }
            case 14 -> {
                w3.n_2 layoutState = (w3.n_2) secondary;
                for (w3.l_2 update : (Iterable<w3.l_2>) layoutState.f.getValue()) {
                    layoutState.c(update);
                }
            }
            case 17 -> {
                var reference = (pj.c_2) primary;
                // Computed only while b is null, so later calls keep the first result.
                if (reference.b == null) {
                    var value = (t8.b_2) secondary;
                    reference.b = reference.a(value);
                }
            }
            case 18 -> {
                vj.b_2 map = (vj.b_2) primary;
                // addFirst puts the newest item at the head of h.
                map.h.addFirst((sj.a_2) secondary);
            }
        }
    }
}

