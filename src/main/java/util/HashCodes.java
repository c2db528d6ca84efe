package util;

/** The hash fold of the Epoxy models' hashCode, which R8 outlined: ((((h*31+0)*31+0)*31+0)*31+0)*31 as written. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int h, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((h * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
