package app.di;

import android.app.Application;
import android.content.Context;

import ph.e_2;

import qh.l_2;

import v9.b4_2;

// Supplies the stored context: as Application for variant 0, as Context otherwise.
public final class AppContextDefinition extends l_2 implements e_2 {
    /**
     * variant 0 returns the context as Application, and any other value returns it as Context.
     */
    public final int variant;
    public final Context context;

    public AppContextDefinition(Context context, int i) {
        super(2);
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object A(Object obj, Object obj2) {
        // Both branches only null-check the scope and parameters, then return the same stored
        // context. Only the static type of the result differs.
        switch (this.variant) {
            case 0:
                vj.b_2 scope = (vj.b_2) obj;
                sj.a_2 parameterHolder = (sj.a_2) obj2;
                b4_2.k(scope, "$this$single");
                b4_2.k(parameterHolder, "it");
                // Throws ClassCastException if the stored context is not an Application.
                return (Application) context;
            default:
                vj.b_2 scope2 = (vj.b_2) obj;
                sj.a_2 parameterHolder2 = (sj.a_2) obj2;
                b4_2.k(scope2, "$this$single");
                b4_2.k(parameterHolder2, "it");
                return context;
        }
    }
}
