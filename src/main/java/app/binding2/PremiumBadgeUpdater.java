package app.binding2;

import android.view.View;
import android.widget.TextView;

import ixvelio.app.magiccut.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles each discount value it receives. Each value gets its own copy built by create, so a shared
 * instance's discount is never overwritten.
 */
public final class PremiumBadgeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final SelectTierSheet dialog;
    
    public int discount;
    
    public PremiumBadgeUpdater(SelectTierSheet sheetFragment, Continuation continuation) {
        
        super(2, continuation);
        this.dialog = sheetFragment;
    }
    
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int value = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        // invoke builds the copy for this value and runs invokeSuspend on it directly, then returns the unit value.
        PremiumBadgeUpdater updater = (PremiumBadgeUpdater) create(value, continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
    
    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        PremiumBadgeUpdater updater = new PremiumBadgeUpdater(dialog, continuation);
        // The value lives only on the copy; invokeSuspend reads it from there.
        updater.discount = ((Number) obj).intValue();
        return updater;
    }
    
    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int num = discount;
        SelectTierSheet sheetFragment = dialog;
        TextView textView = sheetFragment.getBinding().saleBadge;
        Intrinsics.checkNotNull(textView);
        // The sale badge is only shown for a positive discount.
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden. For example, 0 gives a hidden badge whose
        // text still holds 0.
        textView.setText(sheetFragment.getString(R.string.premium_plan_badge_sale, Integer.valueOf(num)));
        return Unit.INSTANCE;
    }
}
