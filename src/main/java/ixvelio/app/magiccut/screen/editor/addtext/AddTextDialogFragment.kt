/*
 * Full-screen dialog for typing text and choosing its style, size and alignment; the finished
 * TextItem goes back to the parent through the fragment result API. onViewCreated wires
 * AddTextClickHandler instances with fixed indices to the buttons and to two style lists: a row of
 * up to nine presets and a four-column grid of all presets. It then applies the persisted
 * selectedStyle to the editor, slider and background. applyStyle writes a new selection to the
 * preference and re-syncs both lists and the editor. The persisted openAllStyle flag decides
 * whether the grid or the keyboard appears first.
 */
package ixvelio.app.magiccut.screen.editor.addtext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.AddTextWatcher
import androidx.compose.ui.platform.AppLambdas
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.AppHelpers
import com.google.android.material.datepicker.AddTextFocusListener
import databinding.DialogAddTextBinding
import text.TextViewBinder
import text.applyFont
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsProvider
import preference.PreferenceDelegate
import ixvelio.app.magiccut.screen.editor.common.TextItem

class AddTextDialogFragment() : DialogFragment() {
    /**
     * Created on first access. onCreateView returns its root, so the views exist before
     * onViewCreated and the other methods read them.
     */
    val binding: DialogAddTextBinding by lazy(ViewBindingFactory(this, 0))

    val presetStyles: List<TextItem> by lazy { AppLambdas.textPresets() }
    val styleController: AddTextController by lazy { AppLambdas.newStyleController() }
    val allStyleController: AddTextAllStyleController by lazy { AppLambdas.newAllStyleController() }

    private val openAllStylePref = PreferenceDelegate("open_all_style", false)
    var openAllStyle by openAllStylePref
    /**
     * This initializer runs when the fragment is constructed, so presetStyles is loaded then.
     * first() throws NoSuchElementException if the preset list is empty.
     */
    private val selectedStylePref = PreferenceDelegate("text_style", presetStyles.first().copy(text = "", textSize = 28f))
    var selectedStyle by selectedStylePref

    val editText: EditText get() = binding.edtText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog ?: return
        // The !! throws if the dialog has no window. MATCH_PARENT in both directions makes the
        // dialog fill the screen.
        dialog.window!!.also { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setDialogBackground(selectedStyle.backgroundColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppHelpers.setOnClick(binding.tvCancel, AddTextClickHandler(this, 0))
        AppHelpers.setOnClick(binding.tvDone, AddTextClickHandler(this, 1))
        AppHelpers.setOnClick(binding.btnClose, AddTextClickHandler(this, 2))
        AppHelpers.setOnClick(binding.gravityCenter, AddTextClickHandler(this, 3))
        AppHelpers.setOnClick(binding.gravityStart, AddTextClickHandler(this, 4))
        AppHelpers.setOnClick(binding.gravityEnd, AddTextClickHandler(this, 5))

        binding.sliderTextSize.addOnChangeListener(TextSizeChangeListener(0, this))
        editText.setOnFocusChangeListener(AddTextFocusListener(this, 3))
        editText.addTextChangedListener(AddTextWatcher(this, 2))

        binding.rvStyles.setItemSpacingDp(8)
        // Shows at most the first nine presets; if there are fewer than nine, the row shows them
        // all.
        styleController.setItems(presetStyles.subList(0, min(9, presetStyles.size)))
        styleController.setSelectedId(selectedStyle.id)
        styleController.setCallbacks(AddTextClickHandler(this, 6))
        styleController.setSeeAllCallback(ViewBindingFactory(this, 1))
        binding.rvStyles.setController(styleController)

        binding.rvAllStyles.setItemSpacingDp(8)
        binding.rvAllStyles.setLayoutManager(GridLayoutManager(requireContext(), 4))
        allStyleController.setItems(presetStyles)
        allStyleController.setSelectedId(selectedStyle.id)
        allStyleController.setCallbacks(AddTextClickHandler(this, 7))
        binding.rvAllStyles.setController(allStyleController)

        TextViewBinder.bind(editText, selectedStyle)
        editText.setTextColor(selectedStyle.textColor)
        // An alpha of 85 out of 255 gives a hint at about one third the opacity of the text
        // colour.
        editText.setHintTextColor(ColorUtils.setAlphaComponent(selectedStyle.textColor, 85))
        binding.sliderTextSize.setValue(selectedStyle.textSize)
        applyGravity(selectedStyle.gravity)
        setDialogBackground(selectedStyle.backgroundColor)

        // The 500 ms delay runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // before the keyboard is requested.
        if (openAllStyle) hideKeyboardAndShowList() else lifecycleScope.launch { delay(500L); focusAndShowKeyboard() }
        AnalyticsProvider.getInstance().logEvent("TEXT_EDITOR_LAUNCH", Bundle())
    }

    fun setDialogBackground(color: Int) {
        // The !! throws NullPointerException when there is no dialog or window, for example if
        // this is called before the dialog exists.
        val window = this.dialog?.window!!
        val drawable = ColorDrawable(color)
        // ColorDrawable scales the colour's own alpha by this value, so an opaque colour ends up
        // roughly one third opaque.
        drawable.alpha = 85
        window.setBackgroundDrawable(drawable)
    }

    fun applyStyle(item: TextItem) {
        this.selectedStyle = item
        styleController.setSelectedId(selectedStyle.id)
        allStyleController.setSelectedId(selectedStyle.id)
        // Only the current contents are uppercased, and only at this moment. Switching later to a
        // style without allCaps does not restore the original case.
        if (item.allCaps) editText.setText(editText.text.toString().uppercase())
        editText.setTextColor(item.textColor)
        editText.setHintTextColor(ColorUtils.setAlphaComponent(item.textColor, 85))
        editText.applyFont(item.font, item.textStyle)
        // When characterSpacing is null, the spacing from the previously applied style stays in
        // place.
        item.characterSpacing?.let { editText.letterSpacing = it.toFloat() }
        setDialogBackground(item.backgroundColor)
    }

    fun focusAndShowKeyboard() {
        // Enabling must come first: hideKeyboardAndShowList disables the field, and a disabled
        // view cannot take focus.
        editText.isEnabled = true
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, 0)
    }

    fun applyGravity(gravity: Int) {
        editText.gravity = gravity
        // Start and end are compared after masking out the vertical bits, but center needs an
        // exact match. For example, Gravity.CENTER_HORIZONTAL alone leaves all three buttons
        // unselected.
        binding.gravityStart.isSelected = (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START
        binding.gravityCenter.isSelected = gravity == Gravity.CENTER
        binding.gravityEnd.isSelected = (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
        // Puts the cursor at the end of the text after the alignment changes.
        editText.setSelection(editText.length())
    }

    fun hideKeyboardAndShowList() {
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
        editText.isEnabled = false
        // After a 100 ms pause the keyboard panel is swapped for the style list. The pause is
        // cancelled with the lifecycle, and openAllStyle is not changed here.
        lifecycleScope.launch { delay(100L); binding.llBottomKeyboard.visibility = View.GONE; binding.llBottomList.visibility = View.VISIBLE }
    }
}
