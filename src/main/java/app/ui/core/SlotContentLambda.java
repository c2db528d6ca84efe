package app.ui.core;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Arrays;
import java.util.List;

/**
 * Two-argument composable lambda whose body is selected by {@code kind}.
 */
public final class SlotContentLambda extends qh.l_2 implements ph.e_2 {
    /**
     * Also decides which path A takes: only kind 2 uses the layout path, and every other kind goes
     * through compose.
     */
    public final int kind;
    public final Object target;
    public final Object content;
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
     * result. Every other kind reads them as composer and change flags and returns ch.n_2.a.
     */
    @Override
    public final Object A(Object arg1, Object arg2) {
        switch (this.kind) {
            case 2 -> {
                h1.q_2 subcomposeScope = (h1.q_2) arg1;
                long constraints = ((a2.a_2) arg2).a;
                v.s_2 constraintsProvider = new v.s_2(subcomposeScope, constraints);
                // The slot content is wrapped in a kind-1 lambda whose target is this content and
                // whose content is the constraints provider, so case 1 calls the slot content with
                // that provider.
                List placeables = subcomposeScope.a(
                        ch.n_2.a,
                        j9.a_2.D(-1945019079,
                                new SlotContentLambda(
                                        content,
                                        constraintsProvider,
                                        changed,
                                        1),
                                true
                        ));
                h1.x_2 layout = ((h1.x_2) target);
                return layout.a(subcomposeScope, placeables, constraints);
            }
            default -> compose((e0.i_2) arg1, ((Number) arg2).intValue());
        }
        return ch.n_2.a;
    }

    public final void compose(e0.i_2 $composer, int $changed) {
        switch (this.kind) {
            // changed | 1 always sets bit 0 before the value is passed on. The same holds in cases
            // 4, 10, 11, 12 and the default.
            case 0 -> j9.a_2.f((p0.l_2) target, (ph.c_2) content, $composer, vb.b1_2.Z(changed | 1));
            // Keeps bits 10–12 of changed, shifted down to bits 4–6. For example, changed = 0x1C00
            // gives 0x70 and changed = 0x0400 gives 0x10.
            case 1 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    ((ph.f_2) target).i(content, $composer, (changed >> 6) & 0x0070);
                }
            }
            // The skip test needs bit 1 set and bits 0 and 3 clear, and ignores bit 2. So 2 and 6
            // pass, while 3 and 10 do not.
            case 3 -> {
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    // Passes changed unmodified and 0 as the last flags.
                    final var state = (androidx.compose.foundation.lazy.layout.f_2) target;
                    ((w.m_2) state.c).c.n((w.h_2) content, changed, $composer, 0);
                }
            }
            case 4 -> com.bumptech.glide.d_2.f((w.t_2) target, (w.o0_2) content, $composer, vb.b1_2.Z(changed | 1));
            case 5 -> {
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    // The holder is obtained and its c field set between W(15454635) and r(false).
                    // It is handed to itemsHolder.b before the content call.
                    var itemsHolder = (androidx.compose.foundation.lazy.layout.o0_2) target;
                    e0.x_2 composerImpl = (e0.x_2) $composer;
                    composerImpl.W(15454635);
                    m0.i_2 stateHolder = (m0.i_2) vb.b1_2.S(new Object[0], m0.i_2.d, m0.j_2.d, composerImpl);
                    stateHolder.c = (m0.k_2) composerImpl.k(m0.n_2.a);
                    composerImpl.r(false);
                    // Content flags move bits 1–3 of changed to bits 4–6 and add 8. For example,
                    // changed = 6 gives 48 | 8 = 56.
                    itemsHolder.b.a(stateHolder);
                    ((ph.f_2) content).i(itemsHolder, $composer, changed << 3 & 0x70 | 8);
                }
            }
            case 6 -> {
                // Moves bits 13–15 of changed to bits 4–6; changed = 0xE000 gives 0x70. The
                // content gets null as its first argument.
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    ((ph.f_2) target).i(null, $composer, changed >> 9 & 112);
                }
            }
            case 7 -> {
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    // Moves bits 19–21 of changed to bits 4–6 and sets bit 3. For example, changed
                    // = 0x380000 gives 0x78.
                    e0.k1_2[] variables = {b0.t0_2.a.b((b0.d0_2) target)};
                    var currentContent = (ph.e_2) content;
                    vb.b1_2.a(variables, currentContent, $composer, ((changed >> 15) & 112) | 8);
                }
            }
            case 8 -> {
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    a4.d_2.w(content);
                    v9.b4_2.f(null);
                    throw null;
                }
            }

            case 9 -> {
                if (($changed & 0b1011) == 0b0010 && ((e0.x_2) $composer).y()) {
                    ((e0.x_2) $composer).R();
                } else {
                    // Keeps the same bits as case 1; changed = 0x1C00 gives 0x70.
                    var title = ((androidx.compose.material3.p_2) target).j;
                    androidx.compose.material3.o_2.a(
                            title,
                            (ph.e_2) content,
                            $composer,
                            (changed >> 6) & 0b1110000
                    );
                }
            }

            case 10 -> {
                // Arrays.copyOf hands the callee a new array, so the captured array itself is
                // never passed.
                e0.k1_2[] values = (e0.k1_2[]) target;
                vb.b1_2.a(Arrays.copyOf(values, values.length), (ph.e_2) content, $composer, vb.b1_2.Z(changed | 1));
            }

            case 11 -> {
                l0.c_2 holder = (l0.c_2) target;
                holder.a(content, $composer, changed | 1);
            }

            case 12 -> {
                AndroidComposeView view = (AndroidComposeView) target;
                androidx.compose.ui.platform.l0_2.a(view, (ph.e_2) content, $composer, vb.b1_2.Z(changed | 1));
            }

            // Any kind not listed above lands here, including 2 when compose is called directly.
            default -> v7.c_2.i((List) target, (ph.a_2) content, $composer, vb.b1_2.Z(changed | 1));
        }
    }
}
