package app.binding2;

import android.view.View;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.l1_2;

import premium.PremiumViewModel;

import qh.x_2;
import qh.y_2;

import removebg.editor.state.RemoveBackgroundEditorViewModel;

import shared.SharedViewModel;

import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.magiccut.screen.removebg.crop.CropImageViewModel;

import identity.RootKey;

import v7.CoroutineIntrinsics;

import v9.b4_2;

/**
 * For kinds 0 to 5, invoke creates a view model for a fragment. For any other kind it reports a
 * layer transform to a preview instead.
 */
public final class ViewModelProvisioner extends qh.l_2 implements ph.a_2 {
    
    public final Object qualifier;
    
    public final Object fragment;
    
    public final Object parameters;
    
    public final Object viewModelStoreProvider;
    
    public final Object provider;
    
    public final int kind;
    
    /**
     * Fields are typed Object because the transform kind reuses them. In that case fragment holds
     * the start callback, qualifier the current-info holder, viewModelStoreProvider the preview,
     * provider the layer view and parameters the previous-info holder.
     */
    public ViewModelProvisioner(Object fragment2, x_2 qualifier2, Object storeProvider, Object provider2, x_2 parameters2, int i) {
        
        super(0);
        this.kind = i;
        this.fragment = fragment2;
        this.qualifier = qualifier2;
        this.viewModelStoreProvider = storeProvider;
        this.provider = provider2;
        this.parameters = parameters2;
    }
    
    public final g1_2 createViewModel() {
        
        int i = kind;
        switch (i) {
            
            case 0: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                // The store comes from whatever the store provider supplies at creation time, not
                // when this object is built.
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                // Extras fall back to the host's defaults in two cases: no extras provider was
                // given, or it returned null.
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                return CoroutineIntrinsics.D(y_2.a(SelectTierViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
            case 1: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                return CoroutineIntrinsics.D(y_2.a(PremiumViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
            case 2: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                return CoroutineIntrinsics.D(y_2.a(SharedViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
            case 3: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                return CoroutineIntrinsics.D(y_2.a(CropImageViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
            case 4: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                // Kind 4 resolves the same class as kind 2.
                return CoroutineIntrinsics.D(y_2.a(SharedViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
            default: {
                
                androidx.fragment.app.w_2 host = (androidx.fragment.app.w_2) fragment;
                k1_2 store = ((l1_2) ((ph.a_2) viewModelStoreProvider).invoke()).i();
                ph.a_2 extrasProvider = (ph.a_2) provider;
                o3.c_2 defaultCreationExtras;
                if (extrasProvider == null || (defaultCreationExtras = (o3.c_2) extrasProvider.invoke()) == null) {
                    defaultCreationExtras = host.b();
                }
                vj.b_2 scope = qh.j_2.F(host);
                // Kind 5, and any kind not matched above, resolves
                // RemoveBackgroundEditorViewModel.
                return CoroutineIntrinsics.D(y_2.a(RemoveBackgroundEditorViewModel.class), store, defaultCreationExtras, (RootKey) qualifier, scope, (ph.a_2) parameters);
            }
        }
    }
    
    @Override 
    public final Object invoke() {
        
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
                ph.a_2 onStart = (ph.a_2) ((x_2) fragment).c;
                // The start callback is optional and runs before the new info is read.
                if (onStart != null) {
                    
                    onStart.invoke();
                }
                x_2 currentInfo = (x_2) qualifier;
                EditorPreviewView editorPreviewView = (EditorPreviewView) viewModelStoreProvider;
                View view = (View) provider;
                LayerTransformInfo info = editorPreviewView.getTransformInfo(view.getId());
                // The current holder is updated before the comparison, so it changes even when the
                // listener is not called.
                currentInfo.c = info;
                x_2 previousInfo = (x_2) parameters;
                Object previous = previousInfo.c;
                // The listener runs only when both the previous and the new info are non-null and
                // differ. A first reading with no previous info, or a layer returning no info,
                // skips it.
                if (previous != null && info != null && !b4_2.d(previous, info) && !b4_2.d(previousInfo.c, currentInfo.c)) {
                    
                    ph.f_2 onTransformListener = editorPreviewView.getOnTransformListener();
                    if (onTransformListener != null) {
                        
                        Object from = previousInfo.c;
                        b4_2.f(from);
                        Object to = currentInfo.c;
                        b4_2.f(to);
                        onTransformListener.i(view, from, to);
                    }
                }
                // The preview is refreshed on every call, whether or not the listener ran.
                editorPreviewView.refresh();
                return ch.n_2.a;
            }
        }
    }
}
