/*
 * Immutable UI state for the background-removal editor screen: editing and mask bitmaps with their
 * file paths, crop rectangle, brush mode, last save result, whether to show the save popup, and a
 * result URI. copy builds a changed instance from an existing one using a bit mask, and equality
 * and hash cover all nine fields.
 */
package removebg.editor.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ixvelio.app.magiccut.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

public final class EditorUiModel {
    public final Bitmap editingBitmap;
    public final Bitmap maskBitmap;
    public final Rect cropRect;
    public final String editingBitmapPath;
    public final String maskBitmapPath;

    public final BrushMode brushMode;
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;
    public final Uri rmbgUri;

    public EditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath,
                         BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, Uri rmbgUri) {
        // brushMode is the only argument checked for null; any other field may be null, and
        // hashCode maps null fields to 0.
        Intrinsics.checkNotNullParameter(brushMode, "brushMode");
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
        this.rmbgUri = rmbgUri;
    }

    /**
     * Each set bit in i keeps the matching field from m and ignores the argument; a clear bit
     * takes the argument. Bits: 1 editingBitmap, 2 maskBitmap, 4 cropRect, 8 editingBitmapPath, 16
     * maskBitmapPath, 32 brushMode, 64 saveImageResult, 128 shouldShowSaveImagePopup, 256 rmbgUri.
     * Example: i = 508 (4+8+16+32+64+128+256) takes only the two bitmaps from the arguments and
     * keeps the rest.
     */
    public static EditorUiModel copy(EditorUiModel m, Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, Uri rmbgUri, int i) {
        if ((i & 1) != 0) {
            editingBitmap = m.editingBitmap;
        }

        if ((i & 2) != 0) {
            maskBitmap = m.maskBitmap;
        }

        if ((i & 4) != 0) {
            cropRect = m.cropRect;
        }

        if ((i & 8) != 0) {
            editingBitmapPath = m.editingBitmapPath;
        }

        if ((i & 16) != 0) {
            maskBitmapPath = m.maskBitmapPath;
        }

        if ((i & 32) != 0) {
            brushMode = m.brushMode;
        }

        // These two fields have no parameter, so a clear bit resets them to null and false. For
        // example, i = 63 keeps the first six fields from m, clears the save result and popup
        // flag, and takes rmbgUri from the argument.
        SaveImageResult saveImageResult = (i & 64) != 0 ? m.saveImageResult : null;
        boolean shouldShowSaveImagePopup = (i & 128) != 0 ? m.shouldShowSaveImagePopup : false;
        if ((i & 256) != 0) {
            rmbgUri = m.rmbgUri;
        }

        return new EditorUiModel(editingBitmap, maskBitmap, cropRect, editingBitmapPath,
                maskBitmapPath, brushMode, saveImageResult, shouldShowSaveImagePopup, rmbgUri);
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof EditorUiModel)) {
            return false;
        } else {
            EditorUiModel that = (EditorUiModel)object;
            if (!Intrinsics.areEqual(this.editingBitmap, that.editingBitmap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maskBitmap, that.maskBitmap)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cropRect, that.cropRect)) {
                return false;
            } else if (!Intrinsics.areEqual(this.editingBitmapPath, that.editingBitmapPath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maskBitmapPath, that.maskBitmapPath)) {
                return false;
            } else if (this.brushMode != that.brushMode) {
                return false;
            } else if (!Intrinsics.areEqual(this.saveImageResult, that.saveImageResult)) {
                return false;
            } else if (this.shouldShowSaveImagePopup != that.shouldShowSaveImagePopup) {
                return false;
            } else {
                return Intrinsics.areEqual(this.rmbgUri, that.rmbgUri);
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = this.editingBitmap == null ? 0 : this.editingBitmap.hashCode();
        result = result * 31 + (this.maskBitmap == null ? 0 : this.maskBitmap.hashCode());
        result = result * 31 + (this.cropRect == null ? 0 : this.cropRect.hashCode());
        result = result * 31 + (this.editingBitmapPath == null ? 0 : this.editingBitmapPath.hashCode());
        result = result * 31 + (this.maskBitmapPath == null ? 0 : this.maskBitmapPath.hashCode());
        // brushMode needs no null guard because the constructor rejects null.
        result = result * 31 + this.brushMode.hashCode();
        result = result * 31 + (this.saveImageResult == null ? 0 : this.saveImageResult.hashCode());
        result = result * 31 + (this.shouldShowSaveImagePopup ? 1 : 0);
        result = result * 31 + (this.rmbgUri == null ? 0 : this.rmbgUri.hashCode());
        return result;
    }

    public String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", rmbgUri=" + this.rmbgUri + ")";
    }
}
