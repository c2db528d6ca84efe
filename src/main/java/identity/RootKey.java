/*
 * A fixed-name key whose equality and hash depend only on the constant name "_root_", so every
 * RootKey equals every other and hashes alike; toString returns that name.
 */
package identity;

import kotlin.jvm.internal.Intrinsics;

public final class RootKey {

    public final String name = "_root_";

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RootKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((RootKey) object).name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
