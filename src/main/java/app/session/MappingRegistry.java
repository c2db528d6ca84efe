/*
 * Registry of Koin instance factories keyed by a string built from each bean's primary type,
 * qualifier and scope qualifier, carrying a random session id that alone defines identity.
 * registerMapping replaces any earlier factory with the same key.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.InstanceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class MappingRegistry {
    public final ArrayList history;
    public final HashSet activeKeys;
    public final HashMap mappings;
    public final HashSet seenKeys;
    public final String sessionId;
    public final boolean enabled;

    public MappingRegistry(boolean enabled) {
        this.enabled = enabled;
        // A fresh random id per instance, so separately built registries compare unequal.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionId = uuid;
        this.activeKeys = new HashSet();
        this.mappings = new HashMap();
        this.seenKeys = new HashSet();
        this.history = new ArrayList();
    }

    public final void registerMapping(InstanceFactory mappingEntry) {
        BeanDefinition key = mappingEntry.getBeanDefinition();
        // Definitions with the same type, qualifier and scope qualifier produce the same key, so a
        // later one overwrites the earlier.
        String mapping = BeanDefinitionKt.indexKey(key.getPrimaryType(), key.getQualifier(), key.getScopeQualifier());
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        this.mappings.put(mapping, mappingEntry);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match; other fields are ignored, keeping equals consistent with hashCode.
        if (obj != null && MappingRegistry.class == obj.getClass()) {
            MappingRegistry mappingRegistry = (MappingRegistry) obj;
            return Intrinsics.areEqual(this.sessionId, mappingRegistry.sessionId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.sessionId.hashCode();
    }
}
