/*
 * Bottom sheet that offers two tiers. Each tier row gets a TierClickListener with its index, and
 * the close icon dismisses the sheet. Opening the sheet logs POPUP_SELECT_TIER_LAUNCH, tagged with
 * the service mode from the arguments. The binding and view model are both built lazily on first
 * use. The view model comes from ViewModelProvisioner kind 0, which resolves SelectTierViewModel
 * through Koin in the sheet's own store. Once the view exists, SheetStateCollector is handed to
 * DisplayUtils.repeatOnViewStarted, and PremiumBadgeUpdater writes into getBinding() to show the
 * sale badge.
 */
package app.binding2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.binding.SelectTierBinding;

import app.editor.jobs.DownloadRequest;

import analytics.AnalyticsProvider;

import fb.DisplayUtils;

public final class SelectTierSheet extends BottomSheetDialogFragment {
    
    public static final int DEFAULT_INDEX = 0;
    
    public final Lazy viewModel;
    
    /**
     * Inflated once, with no parent, on the first getBinding(); onCreateView returns its root.
     */
    public final Lazy binding;
    
    /**
     * Set only when the attached context implements DownloadRequest; otherwise it stays null.
     */
    public DownloadRequest listener;
    
    public SelectTierSheet() {
        
        binding = LazyKt.lazy(() -> SelectTierBinding.inflate(getLayoutInflater(), null));
        // NONE skips locking, so the first getViewModel() must not race across threads; the
        // provisioner passes null for qualifier, extras and parameters.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvisioner(this, null, new FragmentSource(0, this), null, null, 0));
    }
    
    @Override 
    public final void onAttach(Context context) {
        
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if ((Object) context instanceof DownloadRequest) {
            
            listener = (DownloadRequest) (Object) context;
        }
    }
    
    @Override 
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
    
    @Override 
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().firstTier.setOnClickListener(new TierClickListener(this, 0));
        getBinding().secondTier.setOnClickListener(new TierClickListener(this, 1));
        ImageView imageView = getBinding().icClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "icClose");
        com.bumptech.glide.AppHelpers.setOnClick(imageView, it -> { dismiss(); return kotlin.Unit.INSTANCE; });
        // session_id and image_id are sent as empty strings, and bundleOf adds service_mode beside
        // them.
        Pair[] pairs = new Pair[1];
        String serviceMode = getServiceMode();
        Bundle bundle = new Bundle();
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        pairs[0] = new Pair("service_mode", serviceMode);
        bundle.putAll(BundleKt.bundleOf(pairs));
        AnalyticsProvider.getInstance().logEvent("POPUP_SELECT_TIER_LAUNCH", bundle);
        DisplayUtils.repeatOnViewStarted(this, new SheetStateCollector(this, null));
    }
    
    @Override 
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        
        return new BottomSheetDialog(requireContext(), ixvelio.app.magiccut.R.style.ActionSheetStyle);
    }
    
    public final SelectTierBinding getBinding() {
        
        return (SelectTierBinding) binding.getValue();
    }
    
    public final SelectTierViewModel getViewModel() {
        
        return (SelectTierViewModel) viewModel.getValue();
    }
    
    public final String getServiceMode() {
        
        Bundle bundle = getArguments();
        // Reads BUNDLE_SERVICE and falls back to an empty string when the arguments or the key are
        // missing, so the analytics call never gets null; for example, arguments without that key
        // give "".
        return (bundle != null ? bundle.getString("BUNDLE_SERVICE") : null) != null ? (String) (bundle != null ? bundle.getString("BUNDLE_SERVICE") : null) : "";
    }
}
