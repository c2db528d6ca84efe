package haptics

import android.os.VibrationEffect

object VibrationEffects {
    /** The short tap of the saved popup: one 20 ms pulse at the default strength. */
    @JvmStatic
    fun shortClick(): VibrationEffect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
}
