package app.di2;

import app.media.MultiFunction;
import org.koin.core.module.Module;

/**
 * First access to module builds the Module and fills it with domainModule.
 */
public abstract class DomainKoinModule {
    public static final Module module;

    static {
        Module newModule = new Module(false);
        MultiFunction multiFunction = MultiFunction.domainModule;
        multiFunction.invoke(newModule);
        module = newModule;
    }
}
