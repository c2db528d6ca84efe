package ixvelio.app.magiccut.screen.removebg

import android.os.Bundle
import androidx.activity.viewModels
import app.subscription.BaseActivity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData
import shared.SharedViewModel

/**
 * The cut-out editor: the brush editor, and crop behind it. Extra "data" is the cut-out
 * (RemovingImageData); it returns RESULT_OK with the edited cut-out's Uri as data.
 */
class RemoveBackgroundActivity : BaseActivity() {
    private val stateViewModel: SharedViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_remove_background)
        if (bundle == null) {
            // The image is the picked photo, and the mask the cut-out made of it (its alpha).
            val data = intent.getParcelableExtra<RemovingImageData>("data")
            val bitmapPath = data?.originUrl?.path
            val maskPath = data?.maskUrl?.path
            if (bitmapPath != null && maskPath != null) {
                stateViewModel.reload(bitmapPath, maskPath, null, false)
            }
        }
    }
}
