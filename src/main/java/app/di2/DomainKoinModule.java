package app.di2;

import app.media.MultiFunction;
import org.koin.core.module.Module;

/**
 * First access to options builds the Module and fills it with domainModule.
 */
public abstract class DefaultOptionsA {
    public static final Module options;

    static {
        Module module = new Module(false);
        MultiFunction multiFunction = MultiFunction.domainModule;
        multiFunction.invoke(module);
        options = module;
    }
}
