/*
 * Shows the outcome of a save: the saved image, its pixel size and file size, the buttons that act
 * on it, a launch analytics event and a short vibration. Its data comes from a lazily built
 * SaveData source, read on first access in onCreate. A banner ad is built in onResume when remote
 * config enables ads and is destroyed in onPause, so each resume shows a new banner. SaveData is
 * the Parcelable form of the session id, image id, optional size and save result.
 */
package ixvelio.app.magiccut.dialog

import actions.ActivityAction
import app.ads.InterstitialAds
import analytics.AnalyticsProvider
import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Vibrator
import android.provider.OpenableColumns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.subscription.CancelButton
import app.subscription.BaseActivity
import coil.load
import com.bumptech.glide.AppHelpers
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import app.image.RemoteConfig
import app.binding.DialogSaveFinishBinding
import haptics.VibrationEffects
import java.io.FileNotFoundException
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import listeners.SaveImageClickListener
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.SaveImageResult
import ixvelio.app.magiccut.util.isBannerHidden

class SaveImageActivity : BaseActivity() {
    /**
     * Inflated without synchronization, and first touched by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSaveFinishBinding.inflate(layoutInflater)
    }
    /**
     * Kept as a Lazy rather than a delegate, so callers read .value, which runs
     * SaveDataProvider(this) once on first access.
     */
    private val viewModel = lazy(SaveDataProvider(this))
    /**
     * Holds the banner from onResume so that onPause can destroy it.
     */
    private var bannerLayout: IronSourceBannerLayout? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)

        window?.apply {
            // Reading the current flags first and OR-ing into them keeps existing flags, and the
            // light flag makes the icons dark on the white bar.
            val winParams = decorView.systemUiVisibility
            setStatusBarColor(ContextCompat.getColor(this@SaveImageActivity, R.color.white))
            decorView.systemUiVisibility = winParams or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Each button shares one listener class and is told apart only by the integer argument.
        binding.closeButton.setOnClickListener(SaveImageClickListener(this, 0))

        binding.saveButton.setOnClickListener(SaveImageClickListener(this, 1))
        AppHelpers.setOnClick(binding.banner, ActivityAction(this, 18))
        binding.shareButton.setOnClickListener(SaveImageClickListener(this, 2))

        binding.okButton.setOnClickListener(SaveImageClickListener(this, 3))

        // With no saved uri, the preview and the info text keep their layout defaults.
        viewModel.value.saveImageResult.savedUri?.let {
            binding.imgResult.load(it)
            // A missing size dimension shows as 0, so a null imageSize gives "0x0".
            binding.txtOutputInfo.text = getString(
                R.string.popup_saved_image_output_format,
                "%dx%d".format(
                    viewModel.value.imageSize?.first ?: 0,
                    viewModel.value.imageSize?.second ?: 0
                ),
                // File size from the descriptor, else from the content provider's size column.
                ((try {
                    // A missing file gives null and so -1, and a descriptor of unknown length also
                    // reports -1.
                    contentResolver.openAssetFileDescriptor(it, "r")
                } catch (e: FileNotFoundException) {
                    null
                })?.use { descriptor -> descriptor.length }
                    ?: -1L).let { descriptorSize ->
                    if (descriptorSize == -1L && it.scheme?.startsWith(
                            ContentResolver.SCHEME_CONTENT,
                            ignoreCase = false
                        ) == true
                    ) {
                        // The size column is queried only for content uris whose descriptor gave
                        // -1, and a null cursor keeps the -1.
                        contentResolver.query(
                            it,
                            arrayOf(OpenableColumns.SIZE),
                            null,
                            null,
                            null
                        )
                            ?.use { cursor ->
                                val sizeIndex =
                                    cursor.getColumnIndex(OpenableColumns.SIZE)
                                // A cursor without a size column yields -1.
                                if (sizeIndex == -1) return@use -1L
                                cursor.moveToFirst()
                                // Any failure reading the value, such as a cursor with no rows,
                                // becomes -1.
                                runCatching { cursor.getLong(sizeIndex) }.getOrDefault(-1L)
                            } ?: descriptorSize
                    } else descriptorSize
                }.let { size ->
                    if (size <= 0) "0"
                    else {
                        val units = arrayOf("B", "KB", "MB", "GB", "TB")
                        // The exponent is floor(log base 1024 of size). For example, 1,536,000
                        // bytes gives 2, and 1536000/1048576 ≈ 1.46 is formatted as "1.5 MB".
                        // Sizes of 0 or less, including an unknown -1, show "0".
                        val digitGroup = (log10(size.toDouble()) / log10(1024.0)).toInt()
                        DecimalFormat("#,##0.#").format(
                            size / 1024.0.pow(digitGroup.toDouble())
                        ) +
                                " " + units[digitGroup]
                    }
                }
            )
        }

        // runBlocking holds the calling thread until the hidden flag is read.
        binding.banner.isVisible = runBlocking { !isBannerHidden }

        val sessionId = viewModel.value.sessionId
        val imageId = viewModel.value.imageId
        AnalyticsProvider.getInstance().logEvent(
            "POPUP_SAVED_IMAGE_LAUNCH",
            Bundle().apply {
                putString("session_id", sessionId ?: "")
                putString("image_id", imageId ?: "")
            },
        )

        (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply {
            // API 26 and newer take a VibrationEffect, and older versions take a plain 20 ms
            // duration.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrate(VibrationEffects.shortClick())
            } else {
                vibrate(20)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        bannerLayout?.let { IronSource.destroyBanner(it) }
    }

    override fun onResume() {
        super.onResume()
        if (RemoteConfig.shouldEnableAds()) {
            // When createBanner returns null, the container is left as it was and bannerLayout
            // becomes null.
            bannerLayout = InterstitialAds.createBanner(
                this,
                "Banner_PopupSaved",
                CancelButton(this, 0)
            )?.also {
                // Clearing the container first stops banners from stacking across repeated
                // resumes.
                binding.bannerContainer.removeAllViews()
                binding.bannerContainer.addView(it)
            }
        }
    }

    /**
     * Parcel order is sessionId, imageId, the size Pair as a Serializable, then the result inline,
     * and SaveDataCreator has to read them back in that order.
     */
    data class SaveData(
        val sessionId: String,
        val imageId: String,
        val imageSize: Pair<Int, Int>?,
        val saveImageResult: SaveImageResult,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sessionId)
            out.writeString(imageId)
            out.writeSerializable(imageSize)
            saveImageResult.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveData> = SaveDataCreator()
        }
    }
}
