/*
 * Opens the save-image screen for a finished save. When the result carries a saved URI, it first
 * reads that image's pixel size through the application's content resolver. It then wraps the size
 * and the result in a SaveData parcel under the "data" extra and starts the screen through the
 * activity's saveImageLauncher. If the size can't be read, it stays null and the screen still
 * opens.
 */
package app.subscription;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.magiccut.MagicCutApplication;
import ixvelio.app.magiccut.data.SaveImageResult;
import ixvelio.app.magiccut.dialog.SaveImageActivity;

import timber.log.Timber;

/** BaseActivity.openSaveImageScreen, kept apart while SaveImageActivity is out of the build. */
public final class SaveResultNavigator {
    public static void open(BaseActivity activity, SaveImageResult saveImageResult) {
        // A null result does nothing: no screen is started.
        if (saveImageResult != null) {
            Object creator = SaveImageActivity.SaveData.CREATOR;
            Uri savedUri = saveImageResult.getSavedUri();
            Pair<Integer, Integer> dimensions = null;
            if (savedUri != null) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the image header is decoded, so outWidth and outHeight are filled
                    // without allocating any pixels.
                    options.inJustDecodeBounds = true;
                    MagicCutApplication companion = MagicCutApplication.instance;
                    InputStream stream = MagicCutApplication.instance.getContentResolver().openInputStream(savedUri);
                    if (stream != null) {
                        try {
                            BitmapFactory.decodeStream(stream, null, options);
                            dimensions = new Pair<>(Integer.valueOf(options.outWidth), Integer.valueOf(options.outHeight));
                        } finally {
                            // The finally block closes the stream even when decoding throws.
                            stream.close();
                        }
                    }
                } catch (Exception e) {
                    // Any failure to open or read the image is only logged, so dimensions stays
                    // null and the launch below still runs.
                    Timber.e(e);
                }
            }
            SaveImageActivity.SaveData data = new SaveImageActivity.SaveData("", "", dimensions, saveImageResult);
            Intent intent = new Intent(activity, SaveImageActivity.class).putExtra("data", data);
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            activity.saveImageLauncher.launch(intent);
        }
    }

}
