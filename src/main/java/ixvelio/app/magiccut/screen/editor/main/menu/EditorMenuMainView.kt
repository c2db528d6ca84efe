/*
 * Builds the main menu from editor_menu_main: the recycler view shows the rows of
 * layerItemController, and drag and swipe gestures on those rows are handled by EpoxyTouchHelper
 * callbacks. A drag reorders the controller's list step by step and calls draggingListener once,
 * on release. A finished left swipe hands the row's LayerItem to swipeLeftListener. The background
 * row is excluded from both gestures by comparing its layerId with the controller's
 * backgroundItem. The host supplies every callback and listener through the setters below, and
 * adds rows with addLayerItem.
 */
package ixvelio.app.magiccut.screen.editor.main.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditorMenuMainBinding
import app.editor.layer3.LayerItem
import app.editor.layer3.MenuClickAdapter
import app.editor.layer3.mainMenuScrollJob
import app.coroutines.CoroutineIntrinsics
import app.subscription.ActivityResultHandler
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyTouchHelper
import com.bumptech.glide.AppHelpers
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyController.LayerRowModel
import ixvelio.app.magiccut.screen.picker.ImagePickerActivity
import kotlinx.coroutines.launch

/**
 * The layer editor's main menu (menu_main): the list of layers, where a drag reorders and a swipe
 * to the left deletes, and the insert, text and resize actions.
 */
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /** Gets the image picked for a new layer. */
    var insertCallback: ((Uri) -> Unit)? = null
        /**
         * Written only through setInsertCallback, so it stays null until the host calls that.
         */
        private set

    var resizeCallback: (() -> Unit)? = null
        private set

    var addTextCallback: (() -> Unit)? = null
        private set

    /**
     * Called once per drag, on release. By then every onModelMoved step has already reordered
     * layerItemController, so the listener sees the final order in its items.
     */
    private var draggingListener: (() -> Unit)? = null

    /**
     * Gets the swiped row's item. Nothing in this view removes that row from the controller.
     */
    private var swipeLeftListener: ((LayerItem) -> Unit)? = null

    val layerItemController = EditorMainMenuEpoxyController()

    val binding: EditorMenuMainBinding

    /** Opens the picker for insert; the picked image goes to insertCallback (an activity's context only). */
    private val imagePickerLauncher = (context as? AppCompatActivity)?.registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 3))

    init {
        // Inflated with attachToRoot true, so the layout's children become children of this view.
        // The findViewById calls on the next line depend on that.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main, this, true)
        binding = EditorMenuMainBinding(this, findViewById(R.id.recycler_view), findViewById(R.id.btn_insert), findViewById(R.id.btn_add_text), findViewById(R.id.btn_resize))
        binding.recyclerView.setController(layerItemController)
        // imagePickerLauncher is null when the context is not an AppCompatActivity; the insert
        // button then does nothing. registerForActivityResult must run before the activity reaches
        // STARTED, so this view has to be constructed before then.
        AppHelpers.setOnClick(binding.btnInsert) { imagePickerLauncher?.launch(Intent(context, ImagePickerActivity::class.java)) }
        AppHelpers.setOnClick(binding.btnResize, MenuClickAdapter(this, 0) as (View) -> Unit)
        AppHelpers.setOnClick(binding.btnAddText, MenuClickAdapter(this, 1) as (View) -> Unit)
        EpoxyTouchHelper.initDragging(layerItemController).withRecyclerView(binding.recyclerView).forVerticalList()
            .withTarget(LayerRowModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<LayerRowModel>() {
                // The background's row can never be picked up, because its layerId equals the
                // controller's backgroundItem.layerId.
                override fun isDragEnabledForModel(model: LayerRowModel) = model.item.layerId != layerItemController.backgroundItem.layerId

                override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: LayerRowModel, itemView: View) {
                    // Called once for each slot the row passes. The background row sits at index
                    // layers.size, so move ignores a target there. With [A, B, background],
                    // dragging A down one slot gives [B, A, background].
                    layerItemController.move(fromPosition, toPosition)
                }

                override fun onDragReleased(model: LayerRowModel, itemView: View) {
                    draggingListener?.invoke()
                }
            })
        // Only swipes to the left are recognised.
        EpoxyTouchHelper.initSwiping(binding.recyclerView).left()
            .withTarget(LayerRowModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<LayerRowModel>() {
                override fun isSwipeEnabledForModel(model: LayerRowModel) = model.item.layerId != layerItemController.backgroundItem.layerId

                override fun onSwipeCompleted(model: LayerRowModel, itemView: View, position: Int, direction: Int) {
                    swipeLeftListener?.invoke(model.item)
                }
            })
    }

    /**
     * The property's private setter already compiles to setInsertCallback(Function1) on the JVM.
     * This function would clash with it, so it is renamed there; the same holds for the two
     * setters below.
     */
    @JvmName("setInsertCallbackOf")
    fun setInsertCallback(callback: (Uri) -> Unit) {
        insertCallback = callback
    }

    @JvmName("setResizeCallbackOf")
    fun setResizeCallback(callback: () -> Unit) {
        resizeCallback = callback
    }

    @JvmName("setAddTextCallbackOf")
    fun setAddTextCallback(callback: () -> Unit) {
        addTextCallback = callback
    }

    fun setDraggingListener(listener: () -> Unit) {
        draggingListener = listener
    }

    fun setSwipeLeftListener(listener: (LayerItem) -> Unit) {
        swipeLeftListener = listener
    }

    /** Adds item to the list at pos (the top when null) and scrolls to it. */
    fun addLayerItem(item: LayerItem, pos: Int?) {
        // insert first drops any layer with the same id, then clamps the index to the list.
        layerItemController.insert(item, pos)
        // A null pos scrolls to 0, matching insert, which places the item at index 0, the top of
        // the list.
        CoroutineIntrinsics.viewScope(this).launch { mainMenuScrollJob(pos ?: 0) }
    }
}
