package ixvelio.app.magiccut.screen.removebg.editor

import actions.RetryAction
import app.billing.BillingErrorWrapper
import app.image.ImageFiles
import app.subscription.BaseActivity
import app.subscription.EventForwarder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.EditorBinding
import app.editing.EditorStateUpdate
import com.google.android.material.tabs.TabLayout
import ixvelio.app.magiccut.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import removebg.editor.state.ApplyEditorStateLambda
import removebg.editor.state.BrushAction
import removebg.editor.state.BrushMode
import removebg.editor.state.BrushSizeSliderListener
import removebg.editor.state.EditorSnapshot
import removebg.editor.state.EditorToolbarClickListener
import removebg.editor.state.EditorUiModel
import removebg.editor.state.NavigateToCropLambda
import removebg.editor.state.ObserveStateLambda
import removebg.editor.state.RemoveBackgroundEditorViewModel
import removebg.editor.state.ReturnResultLambda
import shared.SharedViewModel
import java.util.Stack
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The cut-out brush editor: erase or restore with the brush, undo, redo, reset, crop, and done,
 * which hands the finished cut-out back to the caller.
 */
class RemoveBackgroundMainEditorFragment : Fragment() {
    @JvmField
    var binding: EditorBinding? = null

    val viewModel: RemoveBackgroundEditorViewModel by viewModel()

    /** The activity's state, shared with the crop screen. */
    val stateViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EditorBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.editorView.setMiniMapView(binding.miniMap)
        // A new view starts from the image, mask and strokes that the view model kept.
        EventForwarder(this, 4).invoke(viewModel.uiState.value, null)
        @Suppress("UNCHECKED_CAST")
        (viewModel.undoStack as Stack<BrushAction>?)?.let {
            binding.editorView.setUndoRedoStacks(it, (viewModel.redoStack as Stack<BrushAction>?) ?: Stack())
        }
        binding.editorView.setOnBrushChangeListener { undoStack, redoStack ->
            onUndoRedoStackChanged()
            viewModel.undoStack = undoStack
            viewModel.redoStack = redoStack
        }
        listOf(binding.btnBack, binding.btnDone, binding.btnReset, binding.btnCrop, binding.btnUndo, binding.btnRedo)
            .forEachIndexed { actionId, button -> button.setOnClickListener(EditorToolbarClickListener(this, actionId)) }

        binding.toolbar.addTab(binding.toolbar.newTab().setText(R.string.edit_cutout_erase))
        binding.toolbar.addTab(binding.toolbar.newTab().setText(R.string.edit_cutout_restore))
        binding.toolbar.getTabAt(if ((viewModel.uiState.value as EditorUiModel).brushMode == BrushMode.RESTORE) 1 else 0)?.select()
        binding.toolbar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val mode = if (tab.position == 1) BrushMode.RESTORE else BrushMode.ERASE
                viewModel.uiState.value = EditorUiModel.copy(viewModel.uiState.value as EditorUiModel, null, null, null, null, null, mode, null, 479)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.slider.addOnSliderTouchListener(BrushSizeSliderListener(this))
        setBrushSize(binding.slider.value.toInt())
        onUndoRedoStackChanged()

        val scope = viewLifecycleOwner.lifecycleScope
        collect(viewModel.uiState, EventForwarder(this, 4))
        collect(viewModel.eventFlow, EventForwarder(this, 2))
        collect(viewModel.progressState, ObserveStateLambda(scope, this, null))
        collect(stateViewModel.updateFlow, ApplyEditorStateLambda(this, null))
        collect(viewModel.resultState, NavigateToCropLambda(this, null))
        collect(viewModel.uiState.map { (it as EditorUiModel).rmbgUri }.distinctUntilChanged(), ReturnResultLambda(this, null))
    }

    /** Runs [body], one of the state package's coroutine bodies, on each value of [flow]. */
    private fun collect(flow: Flow<*>, body: Function2<Any?, Any?, Any?>) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(value, it) } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Undo and redo are on while there is a stroke or an editor step to go back or forward to. */
    fun onUndoRedoStackChanged() {
        val binding = binding ?: return
        val brushView = binding.editorView.binding.brushImageView
        binding.btnUndo.isEnabled = brushView.undoStack.isNotEmpty() || viewModel.brushHistory.undoStack.isNotEmpty()
        binding.btnRedo.isEnabled = brushView.redoStack.isNotEmpty() || viewModel.brushHistory.redoStack.isNotEmpty()
    }

    /** Toolbar 0, back: leaves the editor without a result. */
    fun handleToolbarClick() {
        requireActivity().finish()
    }

    /** The brush diameter, in dp. */
    fun setBrushSize(size: Int) {
        val binding = binding ?: return
        val px = size * resources.displayMetrics.density
        // The editor view sizes each stroke to this on screen, at whatever zoom.
        binding.editorView.brushRadius = px
        binding.brushSize.layoutParams = binding.brushSize.layoutParams.apply {
            width = px.toInt()
            height = px.toInt()
        }
    }

    /** Goes back to an editor step: its image, mask and strokes. */
    fun restoreSnapshot(snapshot: EditorSnapshot) {
        val bitmap = ImageFiles.decodeBitmap(snapshot.editingBitmapPath)
        val mask = ImageFiles.decodeBitmap(snapshot.maskBitmapPath)
        binding?.editorView?.let {
            it.setInitialImageBitmap(bitmap)
            it.setMaskBitmap(mask)
            @Suppress("UNCHECKED_CAST")
            it.setUndoRedoStacks(snapshot.undoBrushActionStack as Stack<BrushAction>, snapshot.redoBrushActionStack as Stack<BrushAction>)
        }
        stateViewModel.updateFlow.value = EditorStateUpdate(
            null, null, bitmap, mask, snapshot.editingBitmapPath, snapshot.maskBitmapPath, snapshot.cropRect, null, false, false,
            snapshot.editingBitmapPath
        )
        onUndoRedoStackChanged()
    }

    companion object {
        /** A failed step's error event: the host's error dialog, whose Retry hands it back. */
        @JvmStatic
        fun handleError(fragment: RemoveBackgroundMainEditorFragment, errorState: Any?) {
            val activity = fragment.activity as? BaseActivity ?: return
            if (errorState is BillingErrorWrapper) activity.showErrorDialog(errorState.kind, null, RetryAction(1, activity, errorState))
        }
    }
}
