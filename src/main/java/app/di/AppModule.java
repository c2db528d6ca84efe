package app.di;

import android.app.Application;
import android.content.Context;

import bi.c0_2;

import ch.n_2;

import dh.m_2;

import java.util.ArrayList;
import java.util.Collection;

import ph.c_2;

import qh.l_2;
import qh.y_2;

import ixvelio.app.magiccut.MagicCutApplication;

import v9.b4_2;

/**
 * Registers the stored context. Variant 0 registers it as Application and also maps it under
 * Context and Application. Any other variant registers it as Context only.
 */
public final class AppModule extends l_2 implements c_2 {
    public final int variant;
    public final Context context;

    public AppModule(MagicCutApplication magicCutApplication, int i) {
        super(1);
        this.variant = i;
        this.context = magicCutApplication;
    }

    public final void buildModule(rj.a_2 module) {
        tj.a_2 rootScope = uj.a_2.e;
        switch (this.variant) {
            case 0:
                b4_2.k(module, "$this$module");
                AppContextDefinition appContextDefinition = new AppContextDefinition(context, 0);
                nj.a_2 definition = new nj.a_2(rootScope, y_2.a(Application.class), appContextDefinition, 1);
                pj.c_2 factory = new pj.c_2(definition);
                module.a(factory);
                if (module.a) {
                    module.c.add(factory);
                }
                // The single is also registered under Context and Application
                xh.b_2[] types = {y_2.a(Context.class), y_2.a(Application.class)};
                Collection secondaryTypes = (Collection) definition.f;
                b4_2.k(secondaryTypes, "<this>");
                // Capacity is the existing secondary types plus the two added below. For example,
                // 0 existing types gives capacity 2.
                ArrayList list = new ArrayList<>(secondaryTypes.size() + 2);
                list.addAll(secondaryTypes);
                list.addAll((Collection) m_2.A0(types));
                // definition.f is replaced with a new list holding the old entries followed by
                // Context and Application.
                definition.f = list;
                // Each type gets its own mapping key to the same factory, so a lookup by Context
                // or by Application resolves to this one definition. The bound 2 is the length of
                // types.
                for (int i = 0; i < 2; i++) {
                    String mapping = c0_2.E(types[i], definition.c, definition.a);
                    b4_2.k(mapping, "mapping");
                    module.d.put(mapping, factory);
                }
                return;
            default:
                b4_2.k(module, "$this$module");
                AppContextDefinition appContextDefinition2 = new AppContextDefinition(context, 1);
                // This branch has no secondary types. Only the Context mapping made by module.a
                // applies.
                nj.a_2 definition2 = new nj.a_2(rootScope, y_2.a(Context.class), appContextDefinition2, 1);
                pj.c_2 factory2 = new pj.c_2(definition2);
                module.a(factory2);
                if (module.a) {
                    module.c.add(factory2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        n_2 unit = n_2.a;
        switch (this.variant) {
            case 0:
                buildModule((rj.a_2) obj);
                return unit;
            default:
                buildModule((rj.a_2) obj);
                return unit;
        }
    }
}
