/*
 * Handles the result of an activity started to choose an image. When the returned Intent carries a
 * URI, it starts RemovingBackgroundActivity with that URI through the menu view's pickerLauncher.
 */
package app.editor.layer3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingBackgroundActivity;

public final class RemoveBackgroundResultHandler implements ActivityResultCallback {
    public final EditorMenuImageView view;
    public final Context context;

    public RemoveBackgroundResultHandler(EditorMenuImageView editorMenuImageView, Context context) {
        this.view = editorMenuImageView;
        this.context = context;
    }

    @Override
    public final void onActivityResult(Object result) {
        Intent data;
        data = ((ActivityResult) result).getData();
        // The result code is never checked: only a non-null Intent holding a non-null URI leads to
        // a launch, and any other result is ignored.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // pickerLauncher is read when the result arrives, so it must be set by then or the
                // launch call throws.
                ActivityResultLauncher pickerLauncher = view.pickerLauncher;
                Intent intent = new Intent(context, RemovingBackgroundActivity.class);
                intent.setData(uri);
                pickerLauncher.launch(intent);
            }
        }

        return;
    }
}
