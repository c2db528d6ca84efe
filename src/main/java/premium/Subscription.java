/*
 * Holds a plan type, a type label, a lifetime flag and a next billing date in final fields, with
 * equals and hashCode computed over all four. The three-argument constructor always sets the
 * billing date to the current time.
 */
package premium;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    public final PlanType plan;
    public final String type;
    public final boolean isLifetime;
    public final Date nextBillingDate;

    /** A subscription whose next billing date is now. */
    public Subscription(PlanType plan, String type, boolean isLifetime) {
        this(plan, type, isLifetime, 8);
    }

    /**
     * Bit 2 blanks type, bit 4 clears isLifetime and bit 8 sets the date to now. The mask must
     * include 8, since otherwise the date stays null and the check below throws. Example: mask 8
     * keeps the given type and isLifetime.
     */
    public Subscription(PlanType plan, String type, boolean isLifetime, int mask) {
        // Set bits of mask replace the given values with their defaults
        if ((mask & 2) != 0) {
            type = "";
        }
        if ((mask & 4) != 0) {
            isLifetime = false;
        }
        Date time;
        if ((mask & 8) != 0) {
            time = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        } else {
            time = null;
        }
        Intrinsics.checkNotNullParameter(time, "nextBillingDate");
        this.plan = plan;
        this.type = type;
        this.isLifetime = isLifetime;
        this.nextBillingDate = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        if (this.plan != subscription.plan) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, subscription.type)) {
            return false;
        }
        if (this.isLifetime != subscription.isLifetime) {
            return false;
        }
        // Dates compare by their millisecond value, so two instances built at different moments
        // are unequal even when the other fields match.
        return Intrinsics.areEqual(this.nextBillingDate, subscription.nextBillingDate);
    }

    @Override
    public final int hashCode() {
        // Folds plan, type and lifetime with multiplier 31, then adds the date's hash, so objects
        // that equals treats as equal get equal hashes.
        return this.nextBillingDate.hashCode() + (((this.plan.hashCode() * 31 + this.type.hashCode()) * 31 + (this.isLifetime ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Subscription(plan=" + this.plan + ", type=" + this.type + ", isLifetime=" + this.isLifetime + ", nextBillingDate=" + this.nextBillingDate + ")";
    }
}
