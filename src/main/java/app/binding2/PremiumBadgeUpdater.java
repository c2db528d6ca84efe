package app.binding2;

import android.widget.TextView;

import ixvelio.app.magiccut.R;

import v9.b4_2;

/**
 * Handles each discount value it receives. Each value gets its own copy built by l, so a shared
 * instance's discount is never overwritten.
 */
public final class PremiumBadgeUpdater extends ih.h_2 implements ph.e_2 {
    
    public final SelectTierSheet dialog;
    
    public int discount;
    
    public PremiumBadgeUpdater(SelectTierSheet sheetFragment, gh.e_2 continuation) {
        
        super(2, continuation);
        this.dialog = sheetFragment;
    }
    
    @Override 
    public final Object A(Object obj, Object obj2) {
        int value = ((Number) obj).intValue();
        gh.e_2 continuation = (gh.e_2) obj2;
        // A builds the copy for this value and runs p on it directly, then returns the unit value.
        PremiumBadgeUpdater updater = (PremiumBadgeUpdater) l(value, continuation);
        ch.n_2 unit = ch.n_2.a;
        updater.p(unit);
        return unit;
    }
    
    @Override 
    public final gh.e_2 l(Object obj, gh.e_2 continuation) {
        PremiumBadgeUpdater updater = new PremiumBadgeUpdater(dialog, continuation);
        // The value lives only on the copy; p reads it from there.
        updater.discount = ((Number) obj).intValue();
        return updater;
    }
    
    @Override 
    public final Object p(Object obj) {
        w7.f_2.T(obj);
        int num = discount;
        SelectTierSheet sheetFragment = dialog;
        TextView textView = sheetFragment.getBinding().saleBadge;
        b4_2.f(textView);
        // The sale badge is only shown for a positive discount.
        textView.setVisibility(num > 0 ? 0 : 8);
        // The text is set even when the badge is hidden. For example, 0 gives a hidden badge whose
        // text still holds 0.
        textView.setText(sheetFragment.s(R.string.premium_plan_badge_sale, Integer.valueOf(num)));
        return ch.n_2.a;
    }
}
