package app.viewmodel;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.i1_2;

import callback.VoidCallback;

import common.DefaultAppComponent;

import component.AppComponent;

import di.DependencyHolder;

import identity.RootKey;

import o3.f_2;

import scope.Scope;

import task.ActivityRunnable;

import v9.b4_2;

/**
 * Builds view models through the injected scope, pairing the stored dependencies with the extras
 * of each request.
 */
public final class ScopedViewModelFactory implements i1_2 {
    public final AppComponent appComponent;
    public final Scope scope;
    public final RootKey ownerStore;
    public final VoidCallback dependencies;

    public ScopedViewModelFactory(
            DefaultAppComponent appComponent,
            Scope scope,
            RootKey ownerStore,
            VoidCallback dependencies) {
        b4_2.k(scope, "scope");
        this.appComponent = appComponent;
        this.scope = scope;
        this.ownerStore = ownerStore;
        this.dependencies = dependencies;
    }

    @Override
    public final g1_2 l(Class modelClass, f_2 extras) {
        // A new holder is built for every call, so extras from one request never reach another.
        // The scope's result is cast, so it must be a g1_2.
        return (g1_2)
                this.scope.get(new ActivityRunnable(new DependencyHolder(this.dependencies, extras), 9), this.appComponent, this.ownerStore);
    }
}
