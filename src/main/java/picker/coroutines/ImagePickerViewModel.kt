package picker.coroutines

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiService
import app.image.AppContextHolder
import app.image.ImageFiles
import app.media.MultiFunction
import app.subscription.SubscriptionViewModel
import gallery.Album
import gallery.GalleryImage
import gallery.ImageItem
import ixvelio.app.magiccut.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File

/** The image picker's view model: the device's images from MediaStore, and the camera's file. */
class ImagePickerViewModel(
    appContextHolder: AppContextHolder,
    subscriptionRepository: SubscriptionRepository,
    imageFiles: ImageFiles,
    context: Context,
    apiService: ApiService
) : SubscriptionViewModel(context, apiService, imageFiles, subscriptionRepository) {
    private val resolver: ContentResolver = appContextHolder.context.contentResolver

    /** Set to false once the user picks an image of their own. */
    @JvmField
    var isSampleImage = false

    /** The file the camera app writes to, kept until its result comes back. */
    @JvmField
    var cameraFile: File? = null

    /** The albums (MediaStore buckets) in the order of their newest image; each shows that image. */
    suspend fun loadAlbums(): List<Album> = withContext(Dispatchers.IO) {
        val albums = LinkedHashMap<Int, Album>()
        queryImages(resolver, arrayOf("_id", "bucket_id", "bucket_display_name"), null, null, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                val bucketId = cursor.getInt(1)
                val album = albums[bucketId]
                albums[bucketId] = album?.copy(count = album.count + 1) ?: Album(
                    cursor.getString(2), bucketId, bucketId.toString(), 1,
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                )
            }
        }
        albums.values.toList()
    }

    /** The images of the bucket [bucketId] (of every bucket when null), newest first, page by page. */
    fun images(bucketId: Int?): Flow<PagingData<GalleryImage>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { MediaStoreImages(resolver, bucketId) }.flow

    private class MediaStoreImages(
        private val resolver: ContentResolver,
        private val bucketId: Int?
    ) : PagingSource<Int, GalleryImage>() {
        override fun getRefreshKey(state: PagingState<Int, GalleryImage>): Int? = null

        // The key is the offset of the page's first row.
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryImage> = withContext(Dispatchers.IO) {
            val offset = params.key ?: 0
            val images = ArrayList<GalleryImage>()
            var rows = 0
            queryImages(resolver, arrayOf("_id", "bucket_display_name", "date_added"), bucketId, params.loadSize, offset)?.use { cursor ->
                while (cursor.moveToNext()) {
                    rows++
                    val item = MultiFunction.imageFromCursor.invoke(cursor) as ImageItem?
                    if (item != null) images += GalleryImage(ContentUris.parseId(item.uri), item.uri)
                }
            }
            LoadResult.Page(images, null, if (rows < params.loadSize) null else offset + rows)
        }
    }

    private companion object {
        const val PAGE_SIZE = 60

        // Images newest first, of one bucket when bucketId is given; limit rows from offset when
        // limit is given.
        fun queryImages(resolver: ContentResolver, projection: Array<String>, bucketId: Int?, limit: Int?, offset: Int): Cursor? {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val selection = bucketId?.let { "bucket_id = ?" }
            val selectionArgs = bucketId?.let { arrayOf(it.toString()) }
            if (Build.VERSION.SDK_INT < 30) {
                val page = if (limit != null) " LIMIT $limit OFFSET $offset" else ""
                return resolver.query(uri, projection, selection, selectionArgs, "date_added DESC$page")
            }
            val args = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC")
                if (limit != null) {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                }
            }
            return resolver.query(uri, projection, args, null)
        }
    }
}
