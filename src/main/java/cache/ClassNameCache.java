package cache;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Caches the names of Kotlin classes.
 */
public abstract class ClassNameCache {
    public static final ConcurrentHashMap<KClass<?>, String> classNameCache = new ConcurrentHashMap();

    /**
     * Gets the fully qualified name of the class.
     *
     * @param kClass KClass instance representing the class.
     * @return Fully qualified class name.
     */
    public static String getClassName(KClass<?> kClass) {
        // Throws if kClass is null.
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap cache = classNameCache;
        String cachedName = (String)cache.get(kClass);
        // The get and put are not atomic. Two threads may both compute the name, but they store
        // the same string, so the race only repeats the lookup.
        if (cachedName == null) {
            cachedName = JvmClassMappingKt.getJavaClass(kClass).getName();
            cache.put(kClass, cachedName);
        }

        return cachedName;
    }
}
