// Stand-in for Firebase Remote Config's container of config values.
package configstore

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(
    val configs: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalizationMetadata: JSONObject,
    val templateVersionNumber: Long
) {
    companion object {
        @JvmField
        val DEFAULT_TIME = Date(0L)
    }
}
