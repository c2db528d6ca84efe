package app.di2;

import app.media.MultiFunction;
import org.koin.core.module.Module;

/**
 * First access to options builds the Module and fills it with featureModule.
 */
public abstract class DefaultOptionsC {
    public static final Module options;

    static {
        Module module = new Module(false);
        MultiFunction multiFunction = MultiFunction.featureModule;
        multiFunction.invoke(module);
        options = module;
    }
}
