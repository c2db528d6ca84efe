package logging

import timber.log.Timber

/** The Timber tree planted when the app starts: every log line goes to Logcat with its class as tag. */
class AppTree : Timber.DebugTree()
