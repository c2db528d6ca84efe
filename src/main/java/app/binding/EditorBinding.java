/*
 * Inflates the cut-out brush editor detached from its parent and binds its views with one
 * findViewById per field. There is no presence check, so an id absent from the layout leaves its
 * field null instead of failing at inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.MiniMapImageView;
import ixvelio.app.magiccut.screen.removebg.customview.RemoveBackgroundEditorView;

/** Binding of fragment_remove_background_main_editor, the cut-out brush editor. */
public final class EditorBinding implements ViewBinding {
    public final FrameLayout root;
    public final RemoveBackgroundEditorView editorView;
    public final MiniMapImageView miniMap;
    public final View brushSize;
    public final TabLayout toolbar;
    public final Slider slider;
    public final View blockView;
    public final Button btnRetry;
    public final Button btnBack;
    public final Button btnReset;
    public final Button btnCrop;
    public final Button btnUndo;
    public final Button btnRedo;
    public final Button btnDone;
    public final ImageView resultImage;
    public final AppCompatImageView cutoutImage;
    public final TextView tvCutoutLayer;

    /**
     * Private, so inflate is the only way in; root must be the FrameLayout that the layout
     * inflates to.
     */
    private EditorBinding(FrameLayout root) {
        this.root = root;
        // findViewById searches root's whole subtree, root included, and returns the first match
        // for each id.
        this.editorView = root.findViewById(R.id.editorView);
        this.miniMap = root.findViewById(R.id.miniMap);
        this.brushSize = root.findViewById(R.id.brushSize);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.slider = root.findViewById(R.id.slider);
        this.blockView = root.findViewById(R.id.blockView);
        this.btnRetry = root.findViewById(R.id.btnRetry);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnReset = root.findViewById(R.id.btnReset);
        this.btnCrop = root.findViewById(R.id.btnCrop);
        this.btnUndo = root.findViewById(R.id.btnUndo);
        this.btnRedo = root.findViewById(R.id.btnRedo);
        this.btnDone = root.findViewById(R.id.btnDone);
        this.resultImage = root.findViewById(R.id.resultImage);
        this.cutoutImage = root.findViewById(R.id.cutoutImage);
        this.tvCutoutLayer = root.findViewById(R.id.tvCutoutLayer);
    }

    public static EditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params for the root's layout_
        // attributes, and the view is returned unattached.
        return new EditorBinding((FrameLayout) inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false));
    }

    /**
     * Narrows the return type to FrameLayout.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
