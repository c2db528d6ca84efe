package app.ui.core;

import androidx.compose.ui.platform.AndroidComposeView;

import e0.k2_2;

import java.util.Map;

/**
 * Two-argument composable lambda over three captured values; the body is
 * selected by {@code kind}.
 */
public final class ContentSlotLambda extends qh.l_2 implements ph.e_2 {
    public final int kind;
    public final Object receiver;
    public final Object arg;
    public final Object content;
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
     * Ignores kind: every kind goes through compose and returns ch.n_2.a.
     */
    @Override
    public final Object A(Object p1, Object p2) {
        compose((e0.i_2) p1, ((Number) p2).intValue());
        return ch.n_2.a;
    }

    /**
     * Only kinds 3 and 6 apply the skip test. The others always run and pass changed with bit 0
     * set.
     */
    public final void compose(e0.i_2 nc, int $changed) {
        switch (kind) {
            case 0 -> {
                u.m_2 receiver = (u.m_2) this.receiver;
                n0.r_2 arg = (n0.r_2) this.arg;
                Map map = (Map) this.content;
                qh.k_2.e(receiver, arg, map, nc, vb.b1_2.Z(changed | 1));
            }
            case 1 -> com.facebook.appevents.i_2.c((androidx.compose.foundation.lazy.layout.c0_2) receiver,
                    (androidx.compose.foundation.lazy.layout.r_2) arg, (h1.r0_2) content, nc,
                    vb.b1_2.Z(changed | 1));
            case 2 -> {
                var receiver = (androidx.compose.foundation.lazy.layout.o0_2) this.receiver;
                Object arg = this.arg;
                int changed = vb.b1_2.Z(this.changed | 1);
                receiver.e(arg, (ph.e_2) this.content, nc, changed);
            }
            case 3 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (($changed & 0xb) == 2 && ((e0.x_2) nc).y()) {
                    ((e0.x_2) nc).R();
                } else {
                    // The receiver's value is read on each composition, not when the lambda is
                    // captured.
                    final var state = (u0.q_2) ((k2_2) receiver).getValue();
                    final long value = state.a;
                    final e0.k1_2 hoisted = b0.h_2.a.b(u0.q_2.d(value));
                    // The inner lambda is kind 1 and gets this lambda's changed value unmodified.
                    var lambda = j9.a_2.C(nc, -1699085201,
                            new b0.c_2((v.j0_2) arg, (ph.f_2) content, changed, 1));
                    vb.b1_2.a(new e0.k1_2[]{hoisted}, lambda, nc, 56);
                }
            }
            // Passes changed | 1 directly, without the Z call the other branches use.
            case 4 -> ((l0.c_2) receiver).b(arg, content, nc, changed | 1);

            case 5 -> {
                m0.i_2 receiver = (m0.i_2) this.receiver;
                Object arg = this.arg;
                Object content = this.content;
                int changed = vb.b1_2.Z(this.changed | 1);
                receiver.e(arg, (ph.e_2) content, nc, changed);
            }
            case 6 -> {
                if (($changed & 0xb) == 2 && ((e0.x_2) nc).y()) {
                    ((e0.x_2) nc).R();
                } else {
                    AndroidComposeView receiver = (AndroidComposeView) this.receiver;
                    androidx.compose.ui.platform.t0_2 arg = (androidx.compose.ui.platform.t0_2) this.arg;
                    // Moves bits 4–6 of changed to bits 7–9 and adds 72. For example, changed =
                    // 0x70 gives 896 | 72 = 968.
                    int changed3 = changed << 3 & 896 | 72;
                    androidx.compose.ui.platform.c1_2.a(receiver, arg, (ph.e_2) content, nc, changed3);
                }
            }

            // Any kind not listed above lands here, including 7 and up.
            default -> {
                j1.d1_2 receiver = (j1.d1_2) this.receiver;
                androidx.compose.ui.platform.z1_2 arg = (androidx.compose.ui.platform.z1_2) this.arg;
                var changed = vb.b1_2.Z(this.changed | 1);
                androidx.compose.ui.platform.c1_2.a(receiver, arg, (ph.e_2) content, nc, changed);
            }
        }
    }
}
