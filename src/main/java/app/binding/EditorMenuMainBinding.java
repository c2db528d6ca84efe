/*
 * Holds the main editor menu's views as a caller passes them; nothing is looked up or checked
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;

/** Binding of editor_menu_main: the layer list and the insert, text and resize buttons. */
public final class EditorMenuMainBinding implements ViewBinding {
    public final View root;
    public final EditorMainMenuEpoxyRecyclerView recyclerView;
    public final TextView btnInsert;
    public final TextView btnAddText;
    public final TextView btnResize;

    /**
     * btnInsert, btnAddText and btnResize share a type, so passing them in another order still
     * compiles.
     */
    public EditorMenuMainBinding(View root, EditorMainMenuEpoxyRecyclerView recyclerView, TextView btnInsert, TextView btnAddText, TextView btnResize) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.btnInsert = btnInsert;
        this.btnAddText = btnAddText;
        this.btnResize = btnResize;
    }

    /**
     * Returns root as a plain View, its declared type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
