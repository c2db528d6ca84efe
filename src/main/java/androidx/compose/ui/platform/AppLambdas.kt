/*
 * Supplies the add-text dialog with its style presets, new style controllers and a shared no-op
 * action. preset builds each TextItem in textPresets with the common fields already filled in, so
 * the list stays in display order and each entry states only what sets it apart.
 */
package androidx.compose.ui.platform

import android.graphics.Typeface
import android.view.Gravity
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.magiccut.screen.editor.addtext.AddTextController
import ixvelio.app.magiccut.screen.editor.common.TextItem

/** App lambdas that R8 put in a Compose package; not Compose. */
object AppLambdas {
    /** The add-text dialog's preset styles, each shown as a sample word; the first is the default. */
    fun textPresets(): List<TextItem> = listOf(
        preset("classic", -1, R.font.inter_medium),
        preset("bold", 0xFF000000.toInt(), R.font.inter_medium, style = Typeface.BOLD),
        preset("headline", 0xFFFFEB3B.toInt(), R.font.oswald_medium, spacing = 0.1f, allCaps = true),
        preset("label", -1, R.font.plusjakartasans_semi_bold, background = 0xFFF44336.toInt()),
        preset("outline", 0xFF2196F3.toInt(), R.font.bungeeoutline_regular),
        preset("shade", 0xFFFF9800.toInt(), R.font.bungeeshade_regular),
        preset("candy", 0xFFFF80AB.toInt(), R.font.cherrybombone_regular),
        preset("script", -1, R.font.greatvibes_regular),
        preset("terminal", 0xFF4CAF50.toInt(), R.font.robotomono_variablefont_wght, background = 0xFF000000.toInt()),
        preset("neon", 0xFF00E5FF.toInt(), R.font.neonderthaw_regular),
        preset("marker", 0xFF000000.toInt(), R.font.mansalva_regular, background = 0xFFFFEB3B.toInt()),
        preset("retro", 0xFF9C27B0.toInt(), R.font.vt323_regular, allCaps = true),
        preset("tech", -1, R.font.electrolize_regular, spacing = 0.05f),
        preset("rough", 0xFF795548.toInt(), R.font.sedgwickave_regular),
        preset("light", 0xFF607D8B.toInt(), R.font.icielalbra_lightitalic, style = Typeface.ITALIC),
        preset("fold", 0xFFE91E63.toInt(), R.font.foldit_variablefont_wght),
    )

    /**
     * Every preset gets the text "Text", size 18f and centre gravity, and any option left unstated
     * stays null, 0 or false. Example: preset("bold", c, inter_medium, style = BOLD) gives
     * TextItem("bold", "Text", 18f, c, CENTER, inter_medium, BOLD, null, 0, false).
     */
    private fun preset(id: String, color: Int, font: Int, style: Int? = null, spacing: Float? = null, background: Int = 0, allCaps: Boolean = false) =
        TextItem(id, "Text", 18f, color, Gravity.CENTER, font, style, spacing, background, allCaps)

    /**
     * Returns a new controller on each call; nothing is cached here.
     */
    fun newStyleController(): AddTextController = AddTextController()

    /**
     * Works like newStyleController: a new instance per call.
     */
    fun newAllStyleController(): AddTextAllStyleController = AddTextAllStyleController()

    /** Does nothing: a dialog button that only closes it. */
    @JvmField
    val doNothing: () -> Unit = {}
}
