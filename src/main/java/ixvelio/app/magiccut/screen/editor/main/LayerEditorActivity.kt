/*
 * Runs a layer editor that keeps two views of the same layers in step: a preview view that draws
 * them and the main menu's epoxy controller that lists them, with layers matched by layerId.
 * onCreate reads a Template from the intent, applies its aspect ratio, wires every menu and
 * preview callback, and then launches coroutine jobs that apply the background and load the
 * template's concepts as layers. Layer edits go through the companion helpers: they change the
 * preview and the controller together, push an UndoRedoLayerState onto the view model's undo
 * stack, which clears the redo stack, and launch SelectLayerJob through updateLayerAsync.
 * updateMenuVisibility shows one menu at a time, and back first leaves any open menu before it
 * asks about leaving the editor.
 */
package ixvelio.app.magiccut.screen.editor.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.AddTextResultListener
import androidx.lifecycle.lifecycleScope
import app.binding.LayerEditorBinding
import app.binding2.ViewBindingFactory
import app.callbacks.BackgroundCallback
import app.drag.AnalyticsTracker
import app.editor.jobs.ApplyBackgroundJob
import app.editor.jobs.EditorActionHandler
import app.editor.jobs.EditorClickListener
import app.editor.jobs.EditorFinishAction
import app.editor.jobs.EditorResultCallback
import app.editor.jobs.EditorViewModel
import app.editor.jobs.LayerMenuHandler
import app.editor.jobs.LoadConceptsJob
import app.editor.jobs.ResizeLayersJob
import app.editor.jobs.ResizeResultCallback
import app.editor.jobs.SelectLayerJob
import app.editor.layer3.LayerItem
import app.editor.layers.LayerEffectType
import app.events.onCreateEvent
import app.extensions.onBackPressedEvent
import app.extensions.updateItem
import fb.DisplayUtils
import com.facebook.internal.UiHelpers
import app.subscription.BaseActivity
import callbacks.HeightChangeCallback
import app.subscription.ViewModelProvider
import app.transform.TransformListener
import app.editor.NoOpCallbacks.Companion.createEditorMenuItem
import com.bumptech.glide.AppHelpers
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.data.template.AspectRatio
import ixvelio.app.magiccut.data.template.Concept
import ixvelio.app.magiccut.data.template.Template
import ixvelio.app.magiccut.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.magiccut.screen.editor.common.LayerTransformInfo
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.magiccut.screen.editor.main.model.LayerOutline
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow
import ixvelio.app.magiccut.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.magiccut.screen.editor.resize.ResizeActivity

class LayerEditorActivity : BaseActivity() {

    @JvmField var mainState: Function0<Unit>? = null

    /**
     * Clears the preview layers and returns to the main menu before ResizeLayersJob starts, so no
     * layer menu or sub-menu stays open while the layers are resized.
     */
    fun onResizeResult(result: ResizeActivity.ResizeResult) {
        clearEditingState()
        lifecycleScope.launch(block = ResizeLayersJob(this@LayerEditorActivity, result))
    }

    /**
     * Used when leaving an edit, including back presses while the main menu is hidden; because the
     * flags default to false, every menu but the main one is hidden.
     */
    fun clearEditingState() {
        getPreviewView().clearPreviewLayers()
        updateMenuVisibility(this, main = true, background = false, image = false, text = false)
    }

    companion object {
        /**
         * Every flag defaults to false, so a call names only the menus to show and hides the rest:
         * updateMenuVisibility(activity, true) leaves only menuMain visible. Sub-menus are always
         * hidden first, because updateSubMenuVisibility is called with its defaults.
         */
        fun updateMenuVisibility(
            editorActivity: LayerEditorActivity,
            main: Boolean = false,
            image: Boolean = false,
            background: Boolean = false,
            text: Boolean = false
        ) {
            updateSubMenuVisibility(editorActivity)
            if (editorActivity.binding.menuImage.visibility == View.VISIBLE && !image) {
                editorActivity.binding.menuImage.visibility = View.GONE
            }
            if (editorActivity.binding.menuBackground.visibility == View.VISIBLE && !background) {
                editorActivity.binding.menuBackground.visibility = View.GONE
            }
            if (editorActivity.binding.menuText.visibility == View.VISIBLE && !text) {
                editorActivity.binding.menuText.visibility = View.GONE
            }
            editorActivity.binding.menuMain.visibility = if (main) View.VISIBLE else View.GONE
            editorActivity.binding.menuImage.visibility = if (image) View.VISIBLE else View.GONE
            editorActivity.binding.menuText.visibility = if (text) View.VISIBLE else View.GONE
            editorActivity.binding.menuBackground.visibility = if (background) View.VISIBLE else View.GONE
        }

        /**
         * Each flag defaults to false, so one call shows at most the named sub-menus and hides the
         * others; a call with no flags hides all three.
         */
        fun updateSubMenuVisibility(
            editorActivity: LayerEditorActivity,
            shadow: Boolean = false,
            outline: Boolean = false,
            transform: Boolean = false
        ) {
            editorActivity.binding.subMenuShadow.visibility = if (shadow) View.VISIBLE else View.GONE
            editorActivity.binding.subMenuOutline.visibility = if (outline) View.VISIBLE else View.GONE
            editorActivity.binding.subMenuTransform.visibility = if (transform) View.VISIBLE else View.GONE
        }

        /**
         * Returns null, and changes nothing, when the preview has no transform for the id or no
         * layer with that id is found. The old item is first refreshed with the live transform
         * from the preview, so the undo snapshot keeps where the layer is on screen. Only the
         * non-null arguments are applied to the item and to the preview. This method neither
         * pushes undo nor reloads the layer; callers record the returned pair themselves.
         */
        fun updateLayerProperties(
            editorActivity: LayerEditorActivity,
            layerId: Int,
            locked: Boolean? = null,
            visible: Boolean? = null,
            shadow: LayerShadow? = null,
            outline: LayerOutline? = null
        ): Pair<LayerItem, LayerItem>? {
            val layerTransformInfo = editorActivity.getPreviewView().transformInfoOf(layerId) ?: return null
            val oldItem = editorActivity.findLayerById(layerId)?.updateItem(transformInfo = layerTransformInfo) ?: return null
            val newItem = oldItem.updateItem(locked, visible, shadow, outline, null)
            val mainMenu = editorActivity.binding.menuMain
            mainMenu.layerItemController.refreshLayer(newItem)
            locked?.let { editorActivity.getPreviewView().setPreviewLocked(layerId, it) }
            visible?.let { editorActivity.getPreviewView().setPreviewVisible(layerId, it) }
            shadow?.let { editorActivity.getPreviewView().setPreviewShadow(layerId, it) }
            outline?.let { editorActivity.getPreviewView().setPreviewOutline(layerId, it) }
            return Pair(oldItem, newItem)
        }

        const val DEFAULT_VALUE = 0

        /**
         * captureUndo defaults to whether an old item was given. The preview and the controller
         * always get the new item; undo is pushed only when the two items differ by equals, so an
         * edit that changes nothing leaves the undo and redo stacks as they were. With
         * updateNative false, SelectLayerJob is not launched.
         */
        fun applyLayerUpdate(
            editorActivity: LayerEditorActivity,
            oldItem: LayerItem? = null,
            newItem: LayerItem,
            captureUndo: Boolean = oldItem != null,
            updateNative: Boolean = true
        ) {
            editorActivity.getPreviewView().updatePreviewLayer(newItem)
            val mainMenu = editorActivity.binding.menuMain
            mainMenu.layerItemController.refreshLayer(newItem)
            if (captureUndo && oldItem != null && oldItem != newItem) {
                editorActivity.pushUndoState(
                    createEditorMenuItem(
                        layerItem = newItem,
                        action = LayerEffectType.UPDATE,
                        oldLayerItem = oldItem
                    )
                )
            }
            if (updateNative) {
                editorActivity.updateLayerAsync(newItem.layerId, true)
            }
        }

        // === Image Layer Creation ===
        fun addImageLayer(activity: LayerEditorActivity, concept: Concept, recordUndo: Boolean, updateNative: Boolean) {
            // Returns without adding anything when the concept has no image or the image has no
            // optimized path; a missing label becomes an empty title.
            val image = concept.image ?: return
            val layerName = concept.label ?: ""
            val path = image.getOptimizePath() ?: return
            val uri = Uri.parse(path)
            val position = concept.position
            // Reads the lateinit aspectRatio, so setAspectRatio must have run first; onCreate
            // calls it before LoadConceptsJob is launched.
            val ratio = activity.aspectRatio
            val transform = LayerTransformInfo(
                rotation = position.rotation.toFloat(),
                scaleX = position.sclX,
                scaleY = position.sclY,
                centerX = position.center.x,
                centerY = position.center.y,
                imageWidth = image.width,
                aspectWidth = ratio.width
            )
            // A fresh id from View.generateViewId becomes the layerId that links the preview
            // layer, the menu item and undo entries.
            val viewId = View.generateViewId()
            val menuItem = EditorMenuImageItem(
                uri = uri,
                title = layerName,
                layerId = viewId,
                transformInfo = transform,
                outline = image.outline?.let { LayerOutline(it) } ?: LayerOutline.None
            )
            addLayer(activity, menuItem, recordUndo, updateNative)
        }

        // === Background Menu Item ===
        fun createBackgroundItem(activity: LayerEditorActivity): EditorMenuBackgroundItem {
            // The background reuses the preview's own backgroundId instead of a new id, which is
            // why findLayerById can match it against the controller's backgroundItem.
            val item = activity.getPreviewView().backgroundId
            return EditorMenuBackgroundItem(
                title = activity.getString(R.string.common_background),
                layerId = item
            )
        }

        // === Layer Menu Click Handler ===
        fun onLayerMenuClick(activity: LayerEditorActivity, clickedView: View, layerItem: LayerItem) {
            // Dispatches on the id of the view that was clicked; ids not listed here do nothing.
            when (clickedView.id) {
                R.id.btn_reset -> {
                    // Reset is skipped when there is nothing to undo: no shadow, no outline and
                    // not locked. Visibility is not part of this test, although the reset sets
                    // visible to true.
                    if (DisplayUtils.isEmpty(layerItem.shadow) &&
                        DisplayUtils.isEmpty(layerItem.outline) &&
                        !layerItem.isLocked
                    ) {
                        return
                    }
                    val transform = activity.getPreviewView().transformInfoOf(layerItem.layerId)
                    val currentItem = activity.findLayerById(layerItem.layerId) ?: return
                    val oldItem = currentItem.updateItem(transformInfo = transform)
                    // Clears lock, shadow and outline and shows the layer, starting from a copy
                    // that carries the current transform, so undo restores the layer where it was.
                    val newItem = oldItem.updateItem(
                        locked = false,
                        visible = true,
                        shadow = LayerShadow.None,
                        outline = LayerOutline.None,
                    )
                    // Both flags set: an undo entry is recorded if anything changed, and the layer
                    // is reloaded.
                    applyLayerUpdate(activity, oldItem, newItem, true, true)
                }
                R.id.btn_shadow -> {
                    // The sub-menu's shadow is set to None and its scroll returned to the start
                    // before setItem binds the clicked layer.
                    activity.binding.subMenuShadow.shadow = LayerShadow.None
                    activity.binding.subMenuShadow.binding.scrollView.smoothScrollTo(0, 0)
                    activity.binding.subMenuShadow.setItem(layerItem)
                    updateSubMenuVisibility(activity, shadow = true)
                }
                R.id.btn_outline -> {
                    activity.binding.subMenuOutline.outline = LayerOutline.None
                    activity.binding.subMenuOutline.binding.scrollView.smoothScrollTo(0, 0)
                    activity.binding.subMenuOutline.setItem(layerItem)
                    updateSubMenuVisibility(activity, outline = true)
                }
                R.id.ic_eye -> activity.toggleVisibility(layerItem)
                R.id.option_delete -> activity.deleteLayer(layerItem, true)
                R.id.option_duplicate -> activity.duplicateLayer(layerItem)
                R.id.option_lock -> activity.toggleLock(layerItem)
                R.id.option_transform -> {
                    // Without a transform for the layer the sub-menu is not opened. The item gets
                    // the live transform, so the transform sub-menu starts from the layer's
                    // current place on screen.
                    val transform = activity.getPreviewView().transformInfoOf(layerItem.layerId) ?: return
                    activity.binding.subMenuTransform.binding.scrollView.scrollTo(0, 0)
                    val updatedItem = layerItem.updateItem(transformInfo = transform)
                    activity.binding.subMenuTransform.setItem(updatedItem)
                    updateSubMenuVisibility(activity, transform = true)
                }
            }
        }

        // === Layer Addition ===
        fun addLayer(activity: LayerEditorActivity, layerItem: LayerItem, addUndo: Boolean = true, loadLayer: Boolean = true) {
            // Adds the layer to the preview and to the controller under the same layerId. With
            // addUndo, an ADD entry is recorded at position 0; with loadLayer, SelectLayerJob is
            // launched for the new id.
            val preview = activity.getPreviewView()
            preview.addPreviewLayer(layerItem)
            activity.binding.menuMain.addLayerItem(layerItem, null)
            if (addUndo) {
                activity.pushUndoState(createEditorMenuItem(layerItem = layerItem, action = LayerEffectType.ADD, position = 0))
            }
            if (loadLayer) {
                activity.updateLayerAsync(layerItem.layerId, true)
            }
        }
    }

    /**
     * Passed to onCreateEvent and onBackPressedEvent to build the events sent there.
     */
    @JvmField val lifecycleTracker = AnalyticsTracker

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the value must only be read from one thread.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProvider(this, 1))

    override fun getViewModel(): EditorViewModel = viewModelLazy.value as EditorViewModel

    /**
     * Created on first access; onCreate reads it first through setContentView, and every view used
     * here comes from it.
     */
    val binding: LayerEditorBinding by lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this, 1) as () -> LayerEditorBinding)

    /**
     * Builds a new copy on each read: the controller's background item with the preview's current
     * background transform.
     */
    val backgroundMenuItem: EditorMenuBackgroundItem
        get() = layerController.backgroundItem
            .copy(transformInfo = getPreviewView().backgroundTransformInfo)

    val layerController: EditorMainMenuEpoxyController
        get() = binding.menuMain.layerItemController

    /**
     * lateinit: reading it before setAspectRatio runs throws UninitializedPropertyAccessException.
     * The setter is renamed on the JVM because its default name would clash with the
     * setAspectRatio(AspectRatio) function.
     */
    @set:JvmName("assignAspectRatio") lateinit var aspectRatio: AspectRatio

    fun getPreviewView(): EditorPreviewView {
        return binding.layerPreview
    }

    /**
     * Checks the background item first and then the layer list; returns null when neither has the
     * id.
     */
    fun findLayerById(layerId: Int): LayerItem? {
        return if (layerController.backgroundItem.layerId == layerId) layerController.backgroundItem
        else layerController.items.firstOrNull { it.layerId == layerId }
    }

    /**
     * Launched in lifecycleScope, so the job is cancelled when the activity is destroyed.
     */
    fun updateLayerAsync(layerId: Int, reloadNative: Boolean) {
        lifecycleScope.launch(block = SelectLayerJob(reloadNative, this@LayerEditorActivity, layerId))
    }

    fun toggleVisibility(layerItem: LayerItem) {
        // Writes the item's isShow value as the layer's visibility. When updateLayerProperties
        // returns null, no undo entry is recorded.
        val changes = updateLayerProperties(this, layerItem.layerId, visible = layerItem.isShow)
        changes?.let { (old, new) ->
            recordLayerChange(old, new, LayerEffectType.VISIBILITY)
        }
    }

    fun toggleLock(layerItem: LayerItem) {
        // Same flow as toggleVisibility, with the item's isLocked value written as the lock state.
        val changes = updateLayerProperties(this, layerItem.layerId, locked = layerItem.isLocked)
        changes?.let { (old, new) ->
            recordLayerChange(old, new, LayerEffectType.LOCK_UNLOCK)
        }
    }

    /**
     * A null item opens the dialog without a preselected style. The listener for the
     * "AddTextDialogFragment" result key is registered before the dialog is shown and is tied to
     * this activity's lifecycle; registering again for the same key replaces the earlier listener.
     */
    fun openAddTextDialog(item: EditorMenuTextItem?, isTextPresetMode: Boolean) {
        val style = item?.textItem
        val dialog = AddTextDialogFragment().apply {
            openAllStyle = isTextPresetMode
            if (style != null) {
                selectedStyle = style
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "AddTextDialogFragment",
            this,
            AddTextResultListener(2, item, this)
        )
        dialog.show(supportFragmentManager, null)
    }

    fun recordLayerChange(oldItem: LayerItem?, newItem: LayerItem, effectType: LayerEffectType) {
        pushUndoState(createEditorMenuItem(layerItem = newItem, action = effectType, oldLayerItem = oldItem))
    }

    /**
     * A new action makes the redo entries out of date, so the redo stack is cleared; the buttons
     * are refreshed afterwards so their enabled state matches the stacks.
     */
    fun pushUndoState(state: UndoRedoLayerState) {
        viewModel.undoRedoHistory.apply {
            // Add to the undo stack
            undoStack.add(state)
            // Clear the redo stack as a new action has been recorded
            redoStack.clear()
        }
        updateUndoRedoButtons()
    }

    /**
     * These launchers are created during construction, which satisfies the rule that
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    @JvmField val pickResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 0)
    )

    @JvmField val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        EditorResultCallback(this, 1)
    )

    @JvmField val resizeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResizeResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The "data" extra is required; without it the !! throws and the editor does not open.
        val template = intent.getParcelableExtra<Template>("data")!!
        setAspectRatio(template.aspectRatio)
        AppHelpers.setOnClick(binding.back, EditorActionHandler(this, 2))
        AppHelpers.setOnClick(binding.save, EditorActionHandler(this, 8))
        // Both buttons start disabled because the history is empty until the first pushUndoState.
        binding.redo.apply { isEnabled = false }
        binding.undo.apply { isEnabled = false }
        AppHelpers.setOnClick(binding.undo, EditorActionHandler(this, 11))
        AppHelpers.setOnClick(binding.redo, EditorActionHandler(this, 12))
        getPreviewView().setOnSingleTapListener(EditorActionHandler(this, 7))
        getPreviewView().setOnTransformListener(TransformListener(this, 5))
        binding.menuLayout.apply {
            // The menu starts at its minimum height.
            updateLayoutParams<ViewGroup.LayoutParams> { height = minHeight }
            // The height that a drag of the menu's top snaps to on release.
            callback = HeightChangeCallback { _, newHeight -> updateLayoutParams<ViewGroup.LayoutParams> { height = newHeight } }
        }
        getPreviewView().setDeleteCallback(EditorActionHandler(this, 3))
        getPreviewView().setMoreCallback(LayerMenuHandler(this, 2))
        layerController.setCallbacks(LayerMenuHandler(this, 3))
        binding.menuMain.setDraggingListener(EditorFinishAction(this, 2))
        binding.menuMain.setSwipeLeftListener(EditorActionHandler(this, 4))
        binding.menuMain.setInsertCallback(EditorActionHandler(this, 5))
        binding.menuMain.setResizeCallback(EditorFinishAction(this, 3))
        binding.menuMain.setAddTextCallback(EditorFinishAction(this, 4))
        binding.menuBackground.setDoneClickListener(EditorClickListener(this, 2))
        binding.menuBackground.setReplaceCallback(EditorActionHandler(this, 1))
        binding.menuBackground.setCallback(BackgroundCallback(13, EditorFinishAction(this, 1), this))
        binding.menuImage.setDoneClickListener(EditorClickListener(this, 0))
        binding.menuImage.setCallback(LayerMenuHandler(this, 0))
        binding.menuImage.setReplaceCallback(LayerMenuHandler(this, 1))
        binding.menuText.setDoneClickListener(EditorClickListener(this, 1))
        binding.menuText.setColorCallback(LayerMenuHandler(this, 6))
        binding.menuText.setCallback(LayerMenuHandler(this, 7))
        binding.subMenuShadow.callback = LayerMenuHandler(this, 5)
        binding.subMenuShadow.setDoneClickListener(EditorActionHandler(this, 9))
        binding.subMenuOutline.callback = LayerMenuHandler(this, 4)
        binding.subMenuOutline.setDoneClickListener(EditorActionHandler(this, 6))
        binding.subMenuTransform.setCallback(LayerMenuHandler(this, 8))
        binding.subMenuTransform.setDoneClickListener(EditorActionHandler(this, 10))

        UiHelpers.collectWhileStarted(viewModel.uiState.asStateFlow(), this, EditorActionHandler(this, 0))
        // The background and the concepts load in separate coroutines, launched only after every
        // callback is wired so the loaded layers reach listeners that are already set.
        lifecycleScope.launch(block = ApplyBackgroundJob(template.background, this@LayerEditorActivity))
        lifecycleScope.launch(block = LoadConceptsJob(template.concepts, this@LayerEditorActivity))
        onCreateEvent(lifecycleTracker).send()
    }

    /**
     * Stores the ratio, passes it to the preview layout and sets the ConstraintLayout dimension
     * ratio as "width:height", for example 9 and 16 give "9:16". Reassigning layoutParams makes
     * the new ratio take effect in layout.
     */
    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        binding.previewLayout.apply {
            setAspectRatio(ratio)
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "${ratio.width}:${ratio.height}"
            layoutParams = lp
        }
    }

    override fun onBackPressed() {
        // A hidden main menu means another menu is open, so back only returns to the main menu.
        if (!binding.menuMain.isVisible) {
            clearEditingState()
        } else {
            val history = viewModel.undoRedoHistory
            // A confirmation is asked only when the undo stack has entries and the current history
            // entry is not among the view model's pending layer ids; otherwise the activity
            // finishes at once.
            if (!viewModel.pendingLayerIds.contains(history.current()) && history.undoStack.isNotEmpty()) {
                showAlertDialog(
                    R.drawable.im_exit_yellow,
                    getString(R.string.popup_back_title),
                    getString(R.string.popup_back_body),
                    getString(R.string.common_cancel),
                    getString(R.string.common_sure),
                    EditorFinishAction(this, 0),
                    null
                )
            } else {
                finish()
            }
        }
        // Runs on every back press, whichever branch was taken.
        onBackPressedEvent(lifecycleTracker).send()
    }

    /**
     * The copy is offset by 0.05 on each axis, so a layer centered at 0.5, 0.5 is duplicated at
     * 0.55, 0.55. Nothing is added when the preview has no transform for the layer or the item is
     * neither an image nor a text item. The copy gets a new id and is added with undo and reload.
     */
    fun duplicateLayer(layerItem: LayerItem) {
        getPreviewView().transformInfoOf(layerItem.layerId)?.let { info ->
            info.copy(
                centerX = info.centerX + 0.05f,
                centerY = info.centerY + 0.05f
            )
        }?.let { transform ->
            addLayer(
                this, when (layerItem) {
                    is EditorMenuImageItem -> layerItem.copy(
                        uri = layerItem.uri, title = layerItem.title,
                        layerId = View.generateViewId(), transformInfo = transform
                    )

                    is EditorMenuTextItem -> layerItem.copy(
                        layerId = View.generateViewId(), textItem = layerItem.textItem, transformInfo = transform
                    )

                    else -> return
                }, true, true
            )
        }
    }

    /**
     * With addUndo, the snapshot holds the live transform and the layer's index from before
     * removal, so undo can put it back in the same place; if no transform exists, the method
     * returns without deleting anything. Without addUndo, deletion needs no transform. Afterwards
     * only the main menu stays visible.
     */
    fun deleteLayer(layerItem: LayerItem, addUndo: Boolean) {
        if (addUndo) {
            val transform = getPreviewView().transformInfoOf(layerItem.layerId) ?: return
            val layerIndex = layerController.indexOf(layerItem)
            pushUndoState(
                createEditorMenuItem(
                    layerItem = layerItem.updateItem(transformInfo = transform),
                    action = LayerEffectType.REMOVE,
                    position = layerIndex
                )
            )
        }
        layerController.removeLayer(layerItem)
        getPreviewView().removePreviewLayer(layerItem.layerId)
        updateMenuVisibility(this, true)
    }

    fun updatePreviewLayers() {
        // The controller lists layers in the reverse of the preview's order, so items A, B, C give
        // the ids of C, B, A.
        getPreviewView().setPreviewLayerIds(binding.menuMain.layerItemController.items.reversed().map { it.layerId })
    }

    /**
     * Each button is enabled exactly when its stack has entries.
     */
    fun updateUndoRedoButtons() {
        binding.undo.isEnabled = viewModel.undoRedoHistory.undoStack.isNotEmpty()
        binding.redo.isEnabled = viewModel.undoRedoHistory.redoStack.isNotEmpty()
    }

}
