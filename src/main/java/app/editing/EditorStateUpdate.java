package app.editing;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import app.progress.ProgressState;

/**
 * One update of the cut-out editor that the editor and crop screens share: the progress, new
 * bitmap and mask (with the paths they came from as keys), the crop bounds, and whether it resets
 * or pushes the editor's history.
 */
public final class EditorStateUpdate {
    public final ProgressState progress;
    public final String cutoutPath;
    public final Bitmap bitmap;
    public final Bitmap mask;
    public final String bitmapKey;
    public final String maskKey;
    public final Rect bounds;
    public final Uri uri;
    public final boolean resetHistory;
    public final boolean pushHistory;
    public final String bitmapPath;

    public EditorStateUpdate(ProgressState progress, String cutoutPath, Bitmap bitmap, Bitmap mask, String bitmapKey,
                             String maskKey, Rect bounds, Uri uri, boolean resetHistory, boolean pushHistory, String bitmapPath) {
        this.progress = progress;
        this.cutoutPath = cutoutPath;
        this.bitmap = bitmap;
        this.mask = mask;
        this.bitmapKey = bitmapKey;
        this.maskKey = maskKey;
        this.bounds = bounds;
        this.uri = uri;
        this.resetHistory = resetHistory;
        this.pushHistory = pushHistory;
        this.bitmapPath = bitmapPath;
    }

    /** Each set bit of mask (1 progress ... 1024 bitmapPath, in field order) keeps that field of u. */
    public static EditorStateUpdate copy$default(EditorStateUpdate u, ProgressState progress, String cutoutPath, Bitmap bitmap,
                                                 Bitmap mask, String bitmapKey, String maskKey, Rect bounds, Uri uri,
                                                 boolean resetHistory, boolean pushHistory, String bitmapPath, int keep) {
        return new EditorStateUpdate((keep & 1) != 0 ? u.progress : progress, (keep & 2) != 0 ? u.cutoutPath : cutoutPath,
                (keep & 4) != 0 ? u.bitmap : bitmap, (keep & 8) != 0 ? u.mask : mask,
                (keep & 16) != 0 ? u.bitmapKey : bitmapKey, (keep & 32) != 0 ? u.maskKey : maskKey,
                (keep & 64) != 0 ? u.bounds : bounds, (keep & 128) != 0 ? u.uri : uri,
                (keep & 256) != 0 ? u.resetHistory : resetHistory, (keep & 512) != 0 ? u.pushHistory : pushHistory,
                (keep & 1024) != 0 ? u.bitmapPath : bitmapPath);
    }
}
