package app.image

import coil.map.Mapper
import java.io.File

/**
 * The app hands Coil saved images as bare paths (ImageFiles.downloadFile, the concept images of a
 * cut-out); Coil 1 fetches a file only as a File or a file: Uri.
 */
class FilePathMapper : Mapper<String, File> {
    override fun handles(data: String) = data.startsWith("/")

    override fun map(data: String) = File(data)
}
