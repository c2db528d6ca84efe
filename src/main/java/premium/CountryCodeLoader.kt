/*
 * Keeps a country code in the "snap_edit" preferences under COUNTRY_CODE. The network is queried
 * only when no non-empty code is stored yet.
 */
package premium

import android.content.Context.MODE_PRIVATE
import api.apiCall as safeApiCall
import api.ApiService
import apiresult.Success as ApiSuccess
import ixvelio.app.magiccut.MagicCutApplication
import ixvelio.app.magiccut.network.model.IpInfoModel

suspend fun loadCountryCode(apiService: ApiService) {
    val pref = MagicCutApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
    val code = pref.getString("COUNTRY_CODE", null)

    if (code.isNullOrEmpty()) {
        val result = safeApiCall { apiService.getIpInfo() }
        // Any result other than success is dropped without storing anything, so the next call
        // tries the request again.
        when (result) {
            is ApiSuccess -> {
                val data = result.response as IpInfoModel?
                val country = data?.country
                // A null or empty country leaves the key unset rather than caching a blank value.
                if (!country.isNullOrEmpty()) {
                    val pref = MagicCutApplication.instance.getSharedPreferences(
                        "snap_edit",
                        MODE_PRIVATE
                    )
                    pref.edit().putString("COUNTRY_CODE", country).apply()
                }
            }

            else -> Unit
        }
    }
}
