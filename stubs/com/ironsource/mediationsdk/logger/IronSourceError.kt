// Stand-in for IronSource's error (IronSourceError): a code and a message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String) {
    companion object {
        const val ERROR_CODE_NO_ADS_TO_SHOW = 509
        const val ERROR_CODE_GENERIC = 510
    }
}
