// Stand-in for the Facebook SDK's Profile (facebook-core): the current profile is kept in memory only.
package com.facebook

import android.net.Uri

class Profile(
    id: String?,
    firstName: String?,
    middleName: String?,
    lastName: String?,
    name: String?,
    linkUri: Uri?,
    pictureUri: Uri?,
) {
    companion object {
        private var currentProfile: Profile? = null

        @JvmStatic
        fun setCurrentProfile(profile: Profile?) {
            currentProfile = profile
        }
    }
}
