package ok

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/** Asks [activity] for one runtime permission; the answer needs no handling. */
class PermissionHelper(@JvmField val activity: ComponentActivity) {
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
}
