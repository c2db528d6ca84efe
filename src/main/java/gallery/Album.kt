package gallery

/** A MediaStore bucket: its name, image count and the thumbnail Coil loads. [key] is the Epoxy id. */
data class Album(
    @JvmField val name: String?,
    @JvmField val bucketId: Int,
    @JvmField val key: String,
    @JvmField val count: Int,
    @JvmField val thumbnail: Any?
)
