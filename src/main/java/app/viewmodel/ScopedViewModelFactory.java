package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds view models through the injected scope, pairing the stored dependencies with the extras
 * of each request.
 */
public final class ScopedViewModelFactory implements ViewModelProvider.Factory {
    public final KClass appComponent;
    public final Scope scope;
    public final Qualifier ownerStore;
    public final Function0 dependencies;

    public ScopedViewModelFactory(
            KClass appComponent,
            Scope scope,
            Qualifier ownerStore,
            Function0 dependencies) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.appComponent = appComponent;
        this.scope = scope;
        this.ownerStore = ownerStore;
        this.dependencies = dependencies;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // A new holder is built for every call, so extras from one request never reach another.
        // The scope's result is cast, so it must be a ViewModel.
        return (ViewModel)
                this.scope.get(this.appComponent, this.ownerStore, () -> new AndroidParametersHolder(this.dependencies, extras));
    }
}
