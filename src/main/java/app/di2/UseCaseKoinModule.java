package app.di2;

import app.media.MultiFunction;
import org.koin.core.module.Module;

/**
 * First access to module builds the Module and fills it with useCaseModule.
 */
public abstract class UseCaseKoinModule {
    public static final Module module;

    static {
        Module newModule = new Module(false);
        MultiFunction multiFunction = MultiFunction.useCaseModule;
        multiFunction.invoke(newModule);
        module = newModule;
    }
}
