/*
 * Maps objects by identity to int values, keeping keys in parallel arrays sorted by
 * System.identityHashCode so that lookups are binary searches. put either overwrites the value of
 * an existing key and returns the old value, or inserts at the sorted position and returns -1. On
 * insert it shifts later entries right by one, doubling both arrays first when they are full. keys
 * and values stay aligned index by index, and size counts the filled prefix of both.
 */
package app.collections;

import kotlin.collections.ArraysKt;

public final class IdentityIntMap {

    public Object[] keys = new Object[4];
    public int size;
    public int[] values = new int[4];

    /**
     * Stored value comes first and key second. A previous value of -1 returns the same as a fresh
     * insert.
     */
    public final int put(int i, Object key) {
        int index;
        if (this.size > 0) {
            int high = this.size - 1;
            int identityHashCode = System.identityHashCode(key);
            int low = 0;
            while (true) {
                if (low > high) {
                    // Not found: encode the insertion point as a negative index
                    index = -(low + 1);
                    break;
                }
                // The unsigned shift keeps the midpoint correct even if low + high overflows int.
                index = (low + high) >>> 1;
                Object midKey = keys[index];
                int midHashCode = System.identityHashCode(midKey);
                if (midHashCode < identityHashCode) {
                    low = index + 1;
                    continue;
                }
                if (midHashCode > identityHashCode) {
                    high = index - 1;
                    continue;
                }
                // Different instances can share an identity hash code, so the whole run of equal
                // hash codes on both sides is scanned for the same reference.
                if (midKey != key) {
                    // Several keys share this hash code: look for the same instance around it
                    search:
                    {
                        for (int j = index - 1; j > -1; j--) {
                            Object other = keys[j];
                            if (other == key) {
                                index = j;
                                break search;
                            }
                            if (System.identityHashCode(other) != identityHashCode) {
                                break;
                            }
                        }
                        int j = index + 1;
                        while (j < this.size) {
                            Object other = keys[j];
                            if (other == key) {
                                index = j;
                                break search;
                            }
                            if (System.identityHashCode(other) != identityHashCode) {
                                break;
                            }
                            j++;
                        }
                        // Not in the run: j is the first index past it, so the new key goes right
                        // after its hash-code neighbours.
                        index = -(j + 1);
                    }
                }
                break;
            }
            if (index >= 0) {
                int[] iArr4 = values;
                int i13 = iArr4[index];
                iArr4[index] = i;
                return i13;
            }
        } else {
            index = -1;
        }
        // Decodes the insertion point: for example index -3 gives slot 2, and an empty map's -1
        // gives slot 0.
        int i9 = -(index + 1);
        int i10 = this.size;
        Object[] objArr = keys;
        // Full: with 4 entries and slot 1, new arrays of 8 get entries 1..3 at 2..4 and entry 0 at
        // 0, leaving slot 1 free.
        if (i10 == objArr.length) {
            Object[] objArr2 = new Object[objArr.length * 2];
            int[] iArr = new int[objArr.length * 2];
            int i11 = i9 + 1;
            ArraysKt.copyInto(objArr, objArr2, i11, i9, i10);
            int[] iArr2 = values;
            ArraysKt.copyInto(iArr2, iArr, i11, i9, this.size);
            ArraysKt.copyInto(keys, objArr2, 0, 0, i9);
            ArraysKt.copyInto(values, iArr, 0, 0, i9);
            keys = objArr2;
            values = iArr;
        } else {
            int i12 = i9 + 1;
            // Room left: entries from the insertion point onward move up one slot within the same
            // arrays.
            ArraysKt.copyInto(objArr, objArr, i12, i9, i10);
            int[] iArr3 = values;
            ArraysKt.copyInto(iArr3, iArr3, i12, i9, this.size);
        }
        keys[i9] = key;
        values[i9] = i;
        this.size++;
        return -1;
    }
}
