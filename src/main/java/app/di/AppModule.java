/*
 * Builds a Koin module that declares the application context as a root-scope singleton. invoke
 * casts its argument to Module, passes it to buildModule and returns Unit, so an instance can be
 * given wherever a module-building lambda is expected. The variant fixed at construction picks the
 * branch: 0 declares an Application single that also answers lookups for Context and Application,
 * and any other value declares a plain Context single. Each branch wraps an AppContextDefinition
 * carrying the same variant in a SingleInstanceFactory, so one instance is shared per Koin
 * container.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

import ixvelio.app.magiccut.MagicCutApplication;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class AppModule extends Lambda implements Function1 {
    public final int variant;
    public final Context context;

    /**
     * The application is kept as a Context; AppContextDefinition casts it back to Application for
     * variant 0.
     */
    public AppModule(MagicCutApplication magicCutApplication, int variant) {
        super(1);
        this.variant = variant;
        this.context = magicCutApplication;
    }

    public final void buildModule(Module module) {
        // Both branches register in the root scope, so the single lives as long as the Koin
        // container.
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                AppContextDefinition appContextDefinition = new AppContextDefinition(context, 0);
                // The definition has no qualifier (null) and starts with an empty secondary-type
                // list; Context and Application are added below.
                BeanDefinition definition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(Application.class), null, appContextDefinition, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory factory = new SingleInstanceFactory(definition);
                module.indexPrimaryType(factory);
                // When the module was declared created-at-start, the factory is also queued so
                // Koin builds the instance eagerly at startup rather than on first lookup.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(factory);
                }
                // The single is also registered under Context and Application
                KClass[] types = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
                Collection secondaryTypes = (Collection) definition.getSecondaryTypes();
                Intrinsics.checkNotNullParameter(secondaryTypes, "<this>");
                // Capacity is the existing count plus the two types appended next.
                ArrayList list = new ArrayList<>(secondaryTypes.size() + 2);
                list.addAll(secondaryTypes);
                list.addAll((Collection) ArraysKt.asList(types));
                // The secondary types are replaced with a new list holding the old entries followed by
                // Context and Application.
                definition.setSecondaryTypes(list);
                // Each key combines the type with the definition's qualifier and scope qualifier,
                // so an unqualified lookup of either type in the root scope reaches this same
                // factory; the Application key is written again and still points at this factory.
                for (int i = 0; i < 2; i++) {
                    String mapping = BeanDefinitionKt.indexKey(types[i], definition.getQualifier(), definition.getScopeQualifier());
                    Intrinsics.checkNotNullParameter(mapping, "mapping");
                    module.getMappings().put(mapping, factory);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(module, "$this$module");
                AppContextDefinition appContextDefinition2 = new AppContextDefinition(context, 1);
                // This branch has no secondary types. Only the Context mapping made by indexPrimaryType
                // applies.
                BeanDefinition definition2 = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(Context.class), null, appContextDefinition2, Kind.Singleton, CollectionsKt.emptyList());
                SingleInstanceFactory factory2 = new SingleInstanceFactory(definition2);
                module.indexPrimaryType(factory2);
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(factory2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                buildModule((Module) obj);
                return unit;
            default:
                buildModule((Module) obj);
                return unit;
        }
    }
}
