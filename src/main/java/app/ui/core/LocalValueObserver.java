package app.ui.core;

import e0.g2_2;

import t.m1_2;

public final class LocalValueObserver implements i1.d_2 {
    public final n0.r_2 state;

    public LocalValueObserver(n0.r_2 state) {
        this.state = state;
    }

    @Override
    public final void r(i1.h_2 scope) {
        // Each call replaces the state's value with the one read from the scope for m1_2.b.
        Object value = scope.e(m1_2.b);
        ((g2_2) state).a(value);
    }
}
