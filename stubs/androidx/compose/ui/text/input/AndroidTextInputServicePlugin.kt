// Stand-in for Compose UI 1.4+'s AndroidTextInputServicePlugin and its Adapter: the app's Compose
// 1.3.1 lacks them. The adapter holds a view's text input service and the Android service under it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.text.input

internal object AndroidTextInputServicePlugin {
    class Adapter(val service: TextInputService, val androidService: TextInputServiceAndroid)
}
