package app.binding2;

import android.os.Bundle;

import a4.ExceptionMessages;

/** Supplies the fragment, its activity or its arguments, chosen by kind. */
public final class FragmentSource extends qh.l_2 implements ph.a_2 {
    
    public final int kind;
    
    public final androidx.fragment.app.w_2 fragment;
    
    public FragmentSource(int i, androidx.fragment.app.w_2 fragment2) {
        
        super(0);
        this.kind = i;
        this.fragment = fragment2;
    }
    
    /**
     * Every kind gives the same result here: P() of the fragment.
     */
    public final androidx.fragment.app.z_2 getStore() {
        
        int i = kind;
        androidx.fragment.app.w_2 fragment2 = fragment;
        switch (i) {
            
            case 1:
                
                return fragment2.P();
            case 3:
                
                return fragment2.P();
            default:
                
                return fragment2.P();
        }
    }
    
    /**
     * Kinds 1, 3 and 5 go through getStore. Kind 2 gives the arguments. Kind 4 and every other
     * kind, including the 0 that SelectTierSheet passes, give the fragment itself.
     */
    @Override 
    public final Object invoke() {
        
        int i = kind;
        androidx.fragment.app.w_2 fragment2 = fragment;
        switch (i) {
            
            case 1:
                
                return getStore();
            case 2:
                
                Bundle bundle = fragment2.h;
                if (bundle != null) {
                    
                    return bundle;
                }
                // Arguments must be set before this kind is invoked. Otherwise this fails and
                // names the fragment.
                throw new IllegalStateException(ExceptionMessages.l("Fragment ", fragment2, " has null arguments"));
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
