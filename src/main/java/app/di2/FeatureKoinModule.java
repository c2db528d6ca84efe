package app.di2;

import app.media.MultiFunction;
import org.koin.core.module.Module;

/**
 * First access to module builds the Module and fills it with featureModule.
 */
public abstract class FeatureKoinModule {
    public static final Module module;

    static {
        Module newModule = new Module(false);
        MultiFunction multiFunction = MultiFunction.featureModule;
        multiFunction.invoke(newModule);
        module = newModule;
    }
}
