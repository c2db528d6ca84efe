/*
 * Wraps a View.OnClickListener as a Kotlin (View) -> Unit function. invoke casts its argument to
 * View and hands it to the listener. Kinds 0 and 1 and every other value take the same path, so
 * kind never changes what runs.
 */
package app.editor.layer3;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickAdapter extends Lambda implements Function1 {
    public final int kind;
    public final View.OnClickListener listener;

    public ViewClickAdapter(int kind, View.OnClickListener onClickListener) {
        super(1);
        this.kind = kind;
        this.listener = onClickListener;
    }

    /**
     * checkNotNullParameter throws on a null view before the listener is reached.
     */
    public final void onClick(View view) {
        int currentKind = kind;
        View.OnClickListener l = this.listener;
        switch (currentKind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                l.onClick(view);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                l.onClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                l.onClick(view);
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit;
        int currentKind = kind;
        unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                onClick((View) argument);
                return unit;
            case 1:
                onClick((View) argument);
                return unit;
            default:
                onClick((View) argument);
                return unit;
        }

    }
}
