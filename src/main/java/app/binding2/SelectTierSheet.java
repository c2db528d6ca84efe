package app.binding2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SelectTierBinding;

import app.editor.jobs.DownloadRequest;

import lb.AnalyticsProvider;

import fb.DisplayUtils;

import fa.g_2;
import fa.f_2;

import qh.a0_2;

import s1.l0_2;

import v9.b4_2;

import z3.ActivityRunnable;

/**
 * Sheet offering two tiers. It logs its launch and forwards tier clicks through TierClickListener.
 */
public final class SelectTierSheet extends g_2 {
    
    public static final int DEFAULT_INDEX = 0;
    
    public final ch.e_2 viewModel;
    
    public final ch.k_2 binding;
    
    public DownloadRequest listener;
    
    public SelectTierSheet() {
        
        binding = new ch.k_2(new ActivityRunnable(this, 17));
        // Kind 0 resolves SelectTierViewModel, with FragmentSource kind 0 supplying this sheet
        // itself as the store source.
        viewModel = a0_2.E(ch.f_2.NONE, new ViewModelProvisioner(this, null, new FragmentSource(0, this), null, null, 0));
    }
    
    @Override 
    public final void A(Context context) {
        
        b4_2.k(context, "context");
        super.A(context);
        // The listener is set only when the host context implements DownloadRequest; otherwise it
        // stays null.
        if (context instanceof DownloadRequest) {
            
            listener = (DownloadRequest) context;
        }
    }
    
    @Override 
    public final View C(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        
        b4_2.k(layoutInflater, "inflater");
        ConstraintLayout root = getBinding().root;
        b4_2.i(root, "getRoot(...)");
        return root;
    }
    
    @Override 
    public final void M(View view) {
        
        b4_2.k(view, "view");
        getBinding().firstTier.setOnClickListener(new TierClickListener(this, 0));
        getBinding().secondTier.setOnClickListener(new TierClickListener(this, 1));
        ImageView imageView = getBinding().icClose;
        b4_2.i(imageView, "icClose");
        com.bumptech.glide.c_2.F(imageView, new l0_2(this, 19));
        ch.g_2[] pairs = new ch.g_2[1];
        String serviceMode = getServiceMode();
        Bundle bundle = new Bundle();
        // Session and image ids are always sent empty from this sheet.
        bundle.putString("session_id", "");
        bundle.putString("image_id", "");
        pairs[0] = new ch.g_2("service_mode", serviceMode);
        // service_mode is merged in after the ids, so the event carries all three keys.
        bundle.putAll(com.bumptech.glide.e_2.g(pairs));
        AnalyticsProvider.a().a.b(null, "POPUP_SELECT_TIER_LAUNCH", bundle, false);
        DisplayUtils.r(this, new SheetStateCollector(this, null));
    }
    
    @Override 
    public final Dialog Z() {
        
        return new f_2(Q(), ixvelio.app.magiccut.R.style.ActionSheetStyle);
    }
    
    public final SelectTierBinding getBinding() {
        
        return (SelectTierBinding) binding.getValue();
    }
    
    public final String getServiceMode() {
        
        Bundle bundle = h;
        // Returns the BUNDLE_SERVICE argument, or "" when the sheet has no arguments or the key is
        // absent.
        return (bundle != null ? bundle.getString("BUNDLE_SERVICE") : null) != null ? (String) (bundle != null ? bundle.getString("BUNDLE_SERVICE") : null) : "";
    }
}
