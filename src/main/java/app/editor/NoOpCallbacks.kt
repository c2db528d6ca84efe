/*
 * Implements three interfaces with members that do nothing, return false or -1, or hand their
 * argument back unchanged, so one instance can fill any of those callback slots. lookupHost and
 * zza are the only instance members that do real work. The companion holds seven shared instances
 * built through the private constructor, plus standalone helpers: storing a Profile parsed from
 * JSON, reading the debug.layout system property through cached reflection, rebuilding a
 * SavedStateHandle from a Bundle, and choosing a layer state class for an editor menu item. The
 * helpers share no state except the two cached reflection fields.
 */
package app.editor

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import com.facebook.Profile
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.q21
import com.google.android.gms.internal.ads.s70
import com.google.android.gms.internal.ads.v90
import java.io.InputStream
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import app.editor.layer3.LayerItem
import app.editor.layers.BaseLayerState
import app.editor.layers.LayerEffectType
import app.editor.layers.MenuItemLayerState
import app.editor.layers.TextLayerState

class NoOpCallbacks private constructor() : v90, OnUserEarnedRewardListener, q21 {

    /**
     * Each public constructor ignores its arguments and delegates to the private one, so every
     * instance behaves the same.
     */
    constructor(value: Int) : this()

    constructor(value: Int, other: Int) : this()

    constructor(application: Application) : this()

    fun setAnimated(value: Boolean) {}
    fun setVisibleInternal(value: Boolean) {}
    fun setMenuOpen(menu: Boolean) {}
    fun applyInputFilters(value: Array<InputFilter>): Array<InputFilter> {
        return value
    }
    fun setLoading(value: Boolean) {}
    fun wrapTransformation(rt: TransformationMethod): TransformationMethod {
        return rt
    }

    override fun a(p1: Int) {
    }

    fun reset() {}
    override fun b(p0: Int) {
    }

    override fun c(p0: Int) {
    }

    fun hasPendingChanges(): Boolean {
        return false
    }
    override fun flush() {
    }

    fun isReady(): Boolean {
        return false
    }

    override fun g(): Boolean {
        return false
    }

    /**
     * Returns every address getAllByName resolves, in its order; an UnknownHostException from the
     * lookup passes straight through, so callers need to handle only that one type.
     */
    fun lookupHost(host: String): List<InetAddress> {
        try {
            val addrs = InetAddress.getAllByName(host)
            return addrs.toList()
        } catch (e: NullPointerException) {
            // Some systems throw a NullPointerException instead of UnknownHostException
            throw UnknownHostException("Broken system behaviour for dns lookup of $host").apply {
                // initCause keeps the original NullPointerException attached, so its stack trace
                // still shows where the lookup failed.
                initCause(e)
            }
        }
    }

    override fun h(adUnitId: String) {
    }

    override fun j() {
    }

    /**
     * Casts its argument to s70 and calls B on it; an argument of any other type, or null, makes
     * the cast throw before B runs.
     */
    override fun zza(p2: Any?) {
        (p2 as s70).B();
    }

    /**
     * Returns -1 boxed as Any.
     */
    override fun zza_5(): Any {
        return -1
    }

    override fun onUserEarnedReward(item: RewardItem) {

    }

    override fun p(inputStream: InputStream) {

    }

    override fun q() {

    }

    override fun s(value: Boolean) {

    }
    fun wrapInputConnection(ic: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return ic
    }
    fun wrapKeyListener(kl: KeyListener?): KeyListener? {
        return kl
    }

    companion object {
        /**
         * Each of the seven instances is created once, together with the companion, and is reused
         * by every caller that reads it.
         */
        val primary = NoOpCallbacks()
        val secondary = NoOpCallbacks()
        val tertiary = NoOpCallbacks()
        val quaternary = NoOpCallbacks()
        val quinary = NoOpCallbacks()
        val senary = NoOpCallbacks()
        val septenary = NoOpCallbacks()

        /**
         * Set by isLayoutDebugEnabled after a successful class lookup; while it is non-null, later
         * calls skip the lookup entirely.
         */
        private var systemPropertiesClass: Class<*>? = null
        private var getBooleanMethod: Method? = null

        fun storeFacebookProfile(json: JSONObject?) {
            // Only a null json returns early; otherwise a Profile is always built and set.
            val id = json?.optString("id") ?: return
            // With a null fallback, a missing "link" or "profile_picture" key leaves its Uri null.
            val linkUri = json.optString("link", null)
            val pictureUri = json.optString("profile_picture", null)
            val profile = Profile(
                id, json.optString("first_name"),
                json.optString("middle_name"), json.optString("last_name"),
                json.optString("name"), if (linkUri != null) Uri.parse(linkUri) else null,
                if (pictureUri != null) Uri.parse(pictureUri) else null
            )
            // Replaces whatever profile was current before this call.
            Profile.setCurrentProfile(profile)
        }

        fun isLayoutDebugEnabled(): Boolean {
            return try {
                if (systemPropertiesClass == null) {
                    systemPropertiesClass = Class.forName("android.os.SystemProperties")
                    // If this lookup throws, systemPropertiesClass stays set while
                    // getBooleanMethod stays null, so later calls skip the lookup and the safe
                    // call below yields null, which gives false.
                    getBooleanMethod = systemPropertiesClass!!.getDeclaredMethod(
                        "getBoolean",
                        String::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                }
                // The method is static, so the receiver is null; false is the default when
                // debug.layout is unset.
                val result = getBooleanMethod?.invoke(null, "debug.layout", false)
                (result as? Boolean) ?: false
            } catch (e: Exception) {
                // Any reflection failure, such as a missing class or method or a refused access,
                // reads as false.
                false
            }
        }

        /**
         * With no restored state, the handle starts from outputData's entries, or empty when that
         * is null too; for example, outputData holding a=1 gives a handle holding a=1.
         */
        fun restoreState(inputData: Bundle?, outputData: Bundle?): SavedStateHandle = if (inputData == null) {
            if (outputData == null) SavedStateHandle() else SavedStateHandle(
                HashMap<String, Any?>().apply {
                    for (key in outputData.keySet()) {
                        put(key, outputData.get(key))
                    }
                }
            )
        } else {
            val keys = inputData.getParcelableArrayList<Parcelable>("keys")
            val values = inputData.getParcelableArrayList<Parcelable>("values")
            // Both lists must exist and match in length, or check throws IllegalStateException
            // with this message; keys[i] pairs with values[i].
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }
            // LinkedHashMap keeps entries in the order of the keys list, and a repeated key keeps
            // its last value; for example, keys [x, y] with values [v1, v2] give x=v1 and y=v2.
            // Each key must be a String or the cast throws.
            val result = LinkedHashMap<String, Any?>()
            repeat(keys.size) {
                result[keys[it] as String] = values[it]
            }
            SavedStateHandle(result)
        }

        /**
         * Dispatches on the runtime type of layerItem. oldLayerItem is cast with as?, so an old
         * item of another type becomes null rather than failing. The background branch passes no
         * position. Any other LayerItem throws IllegalStateException naming its class.
         */
        fun createEditorMenuItem(
            layerItem: LayerItem,
            action: LayerEffectType,
            oldLayerItem: LayerItem? = null,
            position: Int? = 0
        ): BaseLayerState =
            when (layerItem) {
                is EditorMenuImageItem -> MenuItemLayerState(layerItem, action, position, oldLayerItem as? EditorMenuImageItem)
                is EditorMenuTextItem -> TextLayerState(layerItem, action, position, oldLayerItem as? EditorMenuTextItem)
                is EditorMenuBackgroundItem -> MenuItemLayerState(layerItem, action, oldLayerItem as? EditorMenuBackgroundItem)
                else -> error("Illegal class ${layerItem::class.java}")
            }
    }
}
