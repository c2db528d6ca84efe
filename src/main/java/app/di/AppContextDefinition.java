/*
 * Acts as a Koin single-definition function. Koin calls invoke with the resolving Scope and the
 * ParametersHolder, both are checked for null, and then the stored context is returned unchanged,
 * so each resolution hands back the same object.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Supplies the stored context: as Application for variant 0, as Context otherwise.
public final class AppContextDefinition extends Lambda implements Function2 {
    /**
     * 0 selects the Application branch; every other value takes the Context branch.
     */
    public final int variant;
    public final Context context;

    public AppContextDefinition(Context context, int variant) {
        super(2);
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Scope scope = (Scope) p1;
                ParametersHolder parameterHolder = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameterHolder, "it");
                // The cast throws ClassCastException when the stored context is not an
                // Application.
                return (Application) context;
            default:
                Scope scope2 = (Scope) p1;
                ParametersHolder parameterHolder2 = (ParametersHolder) p2;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter(parameterHolder2, "it");
                return context;
        }
    }
}
