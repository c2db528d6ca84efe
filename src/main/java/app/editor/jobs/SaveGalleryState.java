package app.editor.jobs;

import ixvelio.app.magiccut.data.SaveImageResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI model for the save gallery.
 *
 * @property saveImageResult The result of saving an image, can be null.
 * @property shouldShowSaveImagePopup Flag indicating if the save image popup should be shown.
 */
public final class SaveGalleryState {

    public final SaveImageResult saveImageResult;
    /**
     * EditorActionHandler sets this back to false right after opening the popup.
     */
    public final boolean shouldShowSaveImagePopup;

    /**
     * Constructor for SaveGalleryState.
     */
    public SaveGalleryState(SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    /**
     * Generates a hash code for this object.
     */
    @Override
    public int hashCode() {
        int code = saveImageResult == null ? 0 : saveImageResult.hashCode();
        // For example, a null result with the flag set hashes to 0 * 31 + 1 = 1.
        return (code * 31) + (shouldShowSaveImagePopup ? 1 : 0);
    }

    /**
     * Compares this object to the specified object for equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveGalleryState)) {
            return false;
        }
        SaveGalleryState otherState = (SaveGalleryState) other;
        // Null-safe: two null results count as equal.
        if (!Intrinsics.areEqual(saveImageResult, otherState.saveImageResult)) {
            return false;
        }
        return shouldShowSaveImagePopup == otherState.shouldShowSaveImagePopup;
    }

    /**
     * Converts this object to a string representation.
     */
    @Override
    public String toString() {
        // The text uses the name SaveGalleryUiModel, not the class name, so anything matching
        // logged output sees that name.
        return "SaveGalleryUiModel(saveImageResult=" + saveImageResult + ", shouldShowSaveImagePopup=" + shouldShowSaveImagePopup + ")";
    }
}
