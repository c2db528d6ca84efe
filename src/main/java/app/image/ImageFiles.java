/*
 * Static helpers for the app's private images folder: bitmaps are written there as temp files,
 * decoded back, compressed from content Uris and later swept away. Every path starts from
 * getImagesDir, which creates the folder when missing, and temp names take a stamp from nextStamp
 * so writes within the same millisecond don't collide. Names beginning with temp_ are what
 * clearTempFiles deletes. downloadFile bridges Coil's callback-based loading into a suspending
 * call. decodeBitmap and compressToFile rethrow any failure unchecked through sneakyThrow.
 */
package app.image;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import nk.ResultCallback;
import ixvelio.app.magiccut.MagicCutApplication;

public final class ImageFiles {
    /**
     * Last stamp handed out; shared by all temp names, so stamps only grow within the process.
     */
    private static final AtomicLong lastStamp = new AtomicLong();

    public static void clearTempFiles() {
        // listFiles returns null when the folder can't be read; the check below then throws
        // instead of sweeping nothing.
        File[] files = new File(getImagesDir()).listFiles();
        Intrinsics.checkNotNullExpressionValue(files, "listFiles(...)");
        ArrayList<File> tempFiles = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (StringsKt.startsWith(name, "temp_", false)) {
                tempFiles.add(file);
            }
        }
        for (File file : tempFiles) {
            Intrinsics.checkNotNull(file);
            // Children come before their folder because File.delete fails on a folder that still
            // holds files.
            FileWalkDirection walkDirection = FileWalkDirection.BOTTOM_UP;
            java.util.Iterator<File> iterator = FilesKt.walk(file, walkDirection).iterator();
            // deletes the tree bottom-up; the overall result is not used
            boolean deleted = true;
            while (iterator.hasNext()) {
                File path = iterator.next();
                // A path that is already gone counts as deleted; after one failure the flag stays
                // false.
                deleted = (path.delete() || !path.exists()) && deleted;
            }
        }
    }

    public static ContentValues buildImageValues(Bitmap.CompressFormat compressFormat) {
        String mimeType;
        // PNG maps to image/png; JPEG, WEBP and any other format are labelled image/jpeg.
        if (compressFormat == Bitmap.CompressFormat.PNG) {
            mimeType = "image/png";
        } else {
            mimeType = "image/jpeg";
        }
        ContentValues values = new ContentValues();
        values.put("mime_type", mimeType);
        // date_added is stored in seconds and datetaken in milliseconds; e.g. a clock of 12,345 ms
        // gives 12 and 12345.
        values.put("date_added", Long.valueOf(System.currentTimeMillis() / ((long) 1000)));
        values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        return values;
    }

    public static File createTempFile() {
        // The format test compares two constants, so the name always ends in .jpg; only the path
        // is built, no file is created.
        String file = getImagesDir() + "temp_" + nextStamp() + (Bitmap.CompressFormat.JPEG == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        return new File(file);
    }

    public static Bitmap decodeBitmap(String path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            InputStream inputStream = new FileInputStream(path);
            Bitmap decodeBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // decodeStream returns null for data it can't decode; this check turns that into an
            // exception, which LoadBitmapCoroutine catches and maps to null.
            Intrinsics.checkNotNull(decodeBitmap);
            return decodeBitmap;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static MagicCutApplication getApp() {
        MagicCutApplication magicCutApplication = MagicCutApplication.instance;
        return magicCutApplication;
    }

    /**
     * The time in milliseconds that names a temp file, moved past the last one handed out: files
     * saved one after another within a millisecond (a cut-out's mask, merged image and boxed image)
     * get names of their own instead of overwriting each other.
     */
    private static long nextStamp() {
        // updateAndGet is atomic, so concurrent callers get distinct values; e.g. last 1000 with
        // clock 1000 gives 1001, and clock 1005 gives 1005.
        return lastStamp.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    public static String getImagesDir() {
        String value = getApp().getFilesDir().getAbsolutePath() + "/images/";
        File dir = new File(value);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return value;
    }

    public static Object downloadFile(String path, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before the continuation is handed out, so cancelling the caller also ends this
        // wait.
        cancellableContinuation.initCancellability();
        ImageRequest.Builder builder = new ImageRequest.Builder(getApp());
        builder.data(path);
        // ResultCallback, used as Coil's target, is given this continuation, so the caller resumes
        // only through it.
        builder.target(new ResultCallback(cancellableContinuation));
        ImageRequest request = builder.build();
        Coil.imageLoader(getApp()).enqueue(request);
        // Yields COROUTINE_SUSPENDED while the image is pending, or the value at once if the
        // target already resumed.
        Object result = cancellableContinuation.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    // Scales the image so its longer side is at most maxSize, applies the EXIF rotation and writes it as JPEG.
    public static void compressToFile(ImageFiles imageFiles, Uri uri, int maxSize, File file) {
        try {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
            // Three streams are opened because each read consumes one: EXIF, bounds, then pixels.
            // A null stream means the Uri can't be opened and nothing is written.
            InputStream imageStream = getApp().getContentResolver().openInputStream(uri);
            if (imageStream != null) {
                InputStream exifStream = getApp().getContentResolver().openInputStream(uri);
                int rotation = 0;
                if (exifStream != null) {
                    // EXIF orientations 3, 6 and 8 become 180, 90 and 270 degrees; mirrored or
                    // missing values leave the image as is.
                    int orientation = new ExifInterface(exifStream).getAttributeInt("Orientation", 0);
                    exifStream.close();
                    if (orientation == 3) {
                        rotation = 180;
                    } else if (orientation == 6) {
                        rotation = 90;
                    } else if (orientation == 8) {
                        rotation = 270;
                    }
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                InputStream boundsStream = getApp().getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(boundsStream, null, options);
                if (boundsStream != null) {
                    boundsStream.close();
                }
                int width = options.outWidth;
                int height = options.outHeight;
                float aspectRatio = ((float) width) / ((float) height);
                int scaledWidth = maxSize;
                int scaledHeight;
                // Landscape: width is capped at maxSize and at the source width, and height
                // follows the ratio; e.g. 4000x3000 with maxSize 1080 gives 1080x810.
                if (aspectRatio > 1.0f) {
                    if (scaledWidth > width) {
                        scaledWidth = width;
                    }
                    scaledHeight = (int) (scaledWidth / aspectRatio);
                } else {
                    // Portrait or square: the cap applies to height and width follows; e.g.
                    // 3000x4000 with 1080 gives 810x1080, while 600x800 stays 600x800.
                    if (scaledWidth > height) {
                        scaledWidth = height;
                    }
                    scaledHeight = scaledWidth;
                    scaledWidth = (int) (scaledWidth * aspectRatio);
                }
                // The full-size image is decoded before scaling, so memory use follows the
                // original resolution.
                Bitmap decoded = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                Bitmap scaled;
                if (decoded != null) {
                    scaled = Bitmap.createScaledBitmap(decoded, scaledWidth, scaledHeight, true);
                    Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(this, width, height, filter)");
                } else {
                    scaled = null;
                }
                if (!(rotation == 0 || scaled == null)) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotation);
                    // For 90 or 270 degrees the rotated bitmap swaps width and height.
                    scaled = Bitmap.createBitmap(scaled, 0, 0, scaledWidth, scaledHeight, matrix, true);
                }
                // The MIME type comes from the content resolver and is mapped to an extension;
                // only a png source whose bitmap has alpha is flattened.
                if (Intrinsics.areEqual(MimeTypeMap.getSingleton().getExtensionFromMimeType(getApp().getContentResolver().getType(uri)), "png")
                        && scaled != null && scaled.hasAlpha()) {
                    // transparent PNGs get a white background before JPEG compression
                    if (scaled != null) {
                        Bitmap whiteBacked = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
                        whiteBacked.eraseColor(Color.WHITE);
                        new Canvas(whiteBacked).drawBitmap(scaled, 0.0f, 0.0f, null);
                        scaled = whiteBacked;
                    } else {
                        scaled = null;
                    }
                }
                FileOutputStream outputStream = scaled != null ? new FileOutputStream(file) : null;
                // Quality 85; the compress result is kept but not checked.
                Boolean compressed = scaled != null ? Boolean.valueOf(scaled.compress(compressFormat, 85, outputStream)) : null;
                if (scaled != null) {
                    outputStream.close();
                    // Only the final bitmap is recycled; the decoded and pre-rotation copies are
                    // left to the garbage collector.
                    scaled.recycle();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static Uri saveBitmapToTemp(Bitmap bitmap, String fileNameSuffix, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(fileNameSuffix, "fileNameSuffix");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        // e.g. stamp 1001 with suffix mask as PNG gives images/temp_1001_mask.png.
        String filePath = getImagesDir() + "temp_" + nextStamp() + "_" + fileNameSuffix + (compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Uri uri = null;
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                // Quality 90 applies to JPEG; PNG is lossless and ignores it. A failed write gives
                // no Uri.
                if (!bitmap.compress(compressFormat, 90, fos)) {
                    throw new IOException("Unable to write " + filePath);
                }
            } catch (Throwable th) {
                // closes the stream, keeping the original failure
                CloseableKt.closeFinally(fos, th);
                throw th;
            }
            CloseableKt.closeFinally(fos, null);
            // A bare path parses to a scheme-less Uri whose getPath returns that same path, which
            // SaveBitmapCoroutine relies on.
            Uri fileUri = Uri.parse(filePath);
            Intrinsics.checkNotNullExpressionValue(fileUri, "parse(this)");
            return fileUri;
        } catch (IOException e) {
            // Only IOException, including failure to open the file, becomes null; other throwables
            // propagate.
            e.printStackTrace();
            return uri;
        }
    }

    public static Uri saveBitmapNoSuffix(ImageFiles imageFiles, Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        // An empty suffix leaves an underscore before the extension, e.g. temp_1001_.jpg.
        return saveBitmapToTemp(bitmap, "", compressFormat);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable leaves unchanged; the RuntimeException return type
        // lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
