/*
 * Supplies the modules that a KoinApplication loads. Four Module instances are built here by
 * running their builder lambdas, and three already built modules are added, all in one modules
 * call.
 */
package setup

import app.di.AppModule
import app.di2.DomainKoinModule
import app.di2.UseCaseKoinModule
import app.di2.FeatureKoinModule
import app.media.MultiFunction
import ixvelio.app.magiccut.MagicCutApplication
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/** What startKoin runs on the new KoinApplication: the Android context and the app's modules. */
class AppModules(private val application: MagicCutApplication, kind: Int) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        // Each builder lambda fills a fresh Module before the list is handed over; the three di2
        // modules are passed as they are.
        koinApplication.modules(
            Module().also { AppModule(application, 0).invoke(it) },
            Module().also { MultiFunction.serviceModule.invoke(it) },
            Module().also { MultiFunction.dataModule.invoke(it) },
            Module().also { MultiFunction.repositoryModule.invoke(it) },
            DomainKoinModule.module,
            UseCaseKoinModule.module,
            FeatureKoinModule.module
        )
    }
}
