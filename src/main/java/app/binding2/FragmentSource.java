/*
 * Returns, per kind, this fragment, its activity or its argument bundle. SelectTierSheet passes
 * kind 0 as the store source for its view model, so that view model lives in the sheet's own
 * ViewModelStore.
 */
package app.binding2;

import android.os.Bundle;

/** Supplies the fragment, its activity or its arguments, chosen by kind. */
public final class FragmentSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    
    /**
     * Kinds 1, 3 and 5 give the activity and 2 gives the arguments; 4 and any other value, 0
     * included, give the fragment itself.
     */
    public final int kind;
    
    public final androidx.fragment.app.Fragment fragment;
    
    public FragmentSource(int kind, androidx.fragment.app.Fragment fragment) {
        
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
    
    /**
     * Every kind gives the same result here: requireActivity() of the fragment.
     */
    public final androidx.fragment.app.FragmentActivity getStore() {
        
        int i = kind;
        androidx.fragment.app.Fragment fragment2 = fragment;
        switch (i) {
            
            case 1:
                
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return fragment2.requireActivity();
            case 3:
                
                return fragment2.requireActivity();
            default:
                
                return fragment2.requireActivity();
        }
    }
    
    @Override 
    public final Object invoke() {
        
        int i = kind;
        androidx.fragment.app.Fragment fragment2 = fragment;
        switch (i) {
            
            case 1:
                
                return getStore();
            case 2:
                
                Bundle bundle = fragment2.getArguments();
                if (bundle != null) {
                    
                    return bundle;
                }
                // With no bundle set, this fails rather than returning null.
                throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
            case 3:
                
                return getStore();
            case 4:
                
                return fragment2;
            case 5:
                
                return getStore();
            default:
                
                return fragment2;
        }
    }
}
