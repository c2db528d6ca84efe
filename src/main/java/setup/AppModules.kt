package setup

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/** What startKoin runs on the new KoinApplication: the Android context and the app's modules. */
class AppModules(private val application: Application, kind: Int) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
    }
}
