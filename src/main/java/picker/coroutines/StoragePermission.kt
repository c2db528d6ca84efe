package picker.coroutines

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Read access to the device's images: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
class StoragePermission(private val activity: ComponentActivity) {
    private val permission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    private var callback: ((Boolean) -> Unit)? = null

    // Registered when made, which must be before the activity starts.
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        callback?.invoke(granted)
    }

    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** Asks the user; [callback] gets whether the permission was granted. */
    fun request(callback: (Boolean) -> Unit) {
        this.callback = callback
        launcher.launch(permission)
    }
}
