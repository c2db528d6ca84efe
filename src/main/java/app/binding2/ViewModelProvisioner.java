/*
 * A no-argument function with two uses chosen by kind. For kinds 0 to 5 it resolves a Koin view
 * model. The store comes from the store-owner function, creation extras from the optional extras
 * function or else the host's defaults, and the scope from the host fragment. For any other kind,
 * the same untyped fields hold the parts of an editor preview update. That update runs an optional
 * start callback, records the layer's current transform info, reports a change to the preview's
 * listener and redraws the preview.
 */
package app.binding2;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import premium.PremiumViewModel;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import removebg.editor.state.RemoveBackgroundEditorViewModel;

import shared.SharedViewModel;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageViewModel;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelProvisioner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    
    /**
     * Koin qualifier for kinds 0 to 5; for other kinds, the ObjectRef that receives the current
     * transform info.
     */
    public final Object qualifier;
    
    /**
     * Host fragment for kinds 0 to 5, giving default extras and the Koin scope; for other kinds,
     * an ObjectRef holding an optional start callback.
     */
    public final Object fragment;
    
    /**
     * Koin parameter function for kinds 0 to 5; for other kinds, the ObjectRef with the previous
     * transform info, which is read here but never written.
     */
    public final Object parameters;
    
    /**
     * Function returning the ViewModelStoreOwner for kinds 0 to 5 (FragmentSource in
     * SelectTierSheet); for other kinds, the EditorPreviewView.
     */
    public final Object viewModelStoreProvider;
    
    /**
     * Optional function yielding CreationExtras for kinds 0 to 5; for other kinds, the View whose
     * id picks the layer.
     */
    public final Object provider;
    
    /**
     * 0 SelectTierViewModel, 1 PremiumViewModel, 2 and 4 SharedViewModel, 3 CropImageViewModel, 5
     * RemoveBackgroundEditorViewModel; any other value runs the preview update.
     */
    public final int kind;
    
    public ViewModelProvisioner(Object fragment, Ref.ObjectRef qualifier, Object storeProvider, Object provider, Ref.ObjectRef parameters, int kind) {
        
        // Arity 0 for Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.viewModelStoreProvider = storeProvider;
        this.provider = provider;
        this.parameters = parameters;
    }
    
    /**
     * The branches differ only in the view model class. The store function is invoked on each
     * call, so callers hold the result, as SelectTierSheet does through Lazy.
     */
    public final ViewModel createViewModel() {
        
        int i = kind;
        switch (i) {
            
            case 0: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                // The store owner is fetched first; with FragmentSource kind 0 it is the sheet
                // itself, so the view model is tied to the sheet rather than the activity.
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                // Falls back to the host's default extras when there is no extras function or it
                // returns null.
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                // Dependencies are looked up in the host fragment's Koin scope.
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SelectTierViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
            case 1: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
            // Kinds 2 and 4 both resolve SharedViewModel by the same steps; which store they share
            // depends on the store function each caller passes.
            case 2: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
            case 3: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CropImageViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
            case 4: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
            // Reached from invoke only by kind 5; other kinds never call createViewModel.
            default: {
                
                androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) fragment;
                ViewModelStore store = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) viewModelStoreProvider).invoke()).getViewModelStore();
                kotlin.jvm.functions.Function0 extrasProvider = (kotlin.jvm.functions.Function0) provider;
                androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.getDefaultViewModelCreationExtras();
                }
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(host);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoveBackgroundEditorViewModel.class), store, null, defaultCreationExtras, (Qualifier) qualifier, scope, (kotlin.jvm.functions.Function0) parameters);
            }
        }
    }
    
    @Override 
    public final Object invoke() {
        
        // Kinds 0 to 5 all delegate to createViewModel, which switches on kind again; every other
        // value runs the preview update below.
        switch (kind) {
            
            case 0:
                
                return createViewModel();
            case 1:
                
                return createViewModel();
            case 2:
                
                return createViewModel();
            case 3:
                
                return createViewModel();
            case 4:
                
                return createViewModel();
            case 5:
                
                return createViewModel();
            default: {
                
                // Reports a layer transform to the preview's listener when the layer's info changed.
                kotlin.jvm.functions.Function0 onStart = (kotlin.jvm.functions.Function0) ((Ref.ObjectRef) fragment).element;
                // The start callback is optional, but the ObjectRef holding it must be non-null or
                // reading element throws.
                if (onStart != null) {
                    
                    onStart.invoke();
                }
                Ref.ObjectRef currentInfo = (Ref.ObjectRef) qualifier;
                EditorPreviewView editorPreviewView = (EditorPreviewView) viewModelStoreProvider;
                View view = (View) provider;
                // Looks up the transform info for the layer whose id matches the view's id; the
                // result may be null.
                LayerTransformInfo info = editorPreviewView.getTransformInfo(view.getId());
                // Stored before the comparison, so the caller sees the latest info even when
                // nothing is reported.
                currentInfo.element = info;
                Ref.ObjectRef previousInfo = (Ref.ObjectRef) parameters;
                Object previous = previousInfo.element;
                // For example, the first update, with no previous info, only redraws, and so does
                // a layer whose info is unchanged.
                if (previous != null && info != null && !Intrinsics.areEqual(previous, info) && !Intrinsics.areEqual(previousInfo.element, currentInfo.element)) {
                    
                    kotlin.jvm.functions.Function3 onTransformListener = editorPreviewView.getOnTransformListener();
                    // With no listener the change goes unreported, but the preview still redraws.
                    if (onTransformListener != null) {
                        
                        Object from = previousInfo.element;
                        Intrinsics.checkNotNull(from);
                        Object to = currentInfo.element;
                        Intrinsics.checkNotNull(to);
                        // The listener receives the view, then the previous info, then the new
                        // info.
                        onTransformListener.invoke(view, from, to);
                    }
                }
                // Redraws on every update, whether or not a change was reported.
                editorPreviewView.invalidate();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
