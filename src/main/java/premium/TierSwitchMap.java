package premium;

public abstract class TierSwitchMap {
    public static final int[] $SwitchMap$premium$PlanType;

    static {
        // Maps the ordinal of a PlanType to its case index in switch statements
        int[] iArr = new int[PlanType.values().length];
        try {
            PlanType standard = PlanType.STANDARD;
            // Only STANDARD is mapped, and it goes to case 1. Every other slot stays 0, which
            // matches no case. NoSuchFieldError is caught so the table still builds if that
            // constant is missing at runtime.
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$premium$PlanType = iArr;
    }
}
