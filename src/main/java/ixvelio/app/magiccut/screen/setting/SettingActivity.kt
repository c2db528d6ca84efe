package ixvelio.app.magiccut.screen.setting

import android.os.Bundle
import app.subscription.BaseActivity
import app.subscription.ViewModelProvider
import ixvelio.app.magiccut.R
import settings.SettingsViewModel

/** The settings screen that the home menu opens: a title and a way back. */
class SettingActivity : BaseActivity() {
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProvider(this, 9))

    override fun getViewModel(): SettingsViewModel = viewModelLazy.value as SettingsViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_setting)
        findViewById<android.view.View>(R.id.ibBack)!!.setOnClickListener { finish() }
    }
}
