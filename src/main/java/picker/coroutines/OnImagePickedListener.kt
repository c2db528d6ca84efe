package picker.coroutines

import android.net.Uri

/** What the image grid asks of the picker screen: hand back a picked image, or open the camera. */
interface OnImagePickedListener {
    fun onImagePicked(uri: Uri)
    fun launchCamera()
}
