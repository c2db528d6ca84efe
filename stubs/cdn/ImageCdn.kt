// Stand-in for the resizing image CDN (cdn-cgi/image/width=..,height=../magiccut/templates/<name>)
// that serves template thumbnails and concept images: on loopback, each image a plain placeholder
// of the asked size, one solid circle whose colour comes from the image's name.
package cdn

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import loopback.startLoopbackServer

object ImageCdn {
    /** The port that res/values/cdn.xml names. */
    const val PORT = 8081
    private const val MAX_SIZE = 2048
    private val imagePath = Regex("/cdn-cgi/image/([^/]*)/magiccut/templates/(.+)")
    private var server: HttpServer? = null

    /** Starts serving unless it already is; a port already bound is a stand-in started earlier. */
    @Synchronized
    fun start() {
        if (server != null) return
        server = startLoopbackServer(PORT, "image-cdn", ::answer)
    }

    /** The colour (ARGB) of the shape in the image called [name]. */
    fun colorOf(name: String): Int = java.awt.Color.HSBtoRGB((name.hashCode() and 0xffff) / 65536f, 0.6f, 0.85f)

    private fun answer(exchange: HttpExchange) {
        val match = imagePath.matchEntire(exchange.requestURI.path)
        if (exchange.requestMethod != "GET" || match == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val options = match.groupValues[1].split(',').associate { it.substringBefore('=') to it.substringAfter('=') }
        val width = options["width"]?.toIntOrNull()?.coerceIn(1, MAX_SIZE) ?: 512
        // With no height, the image is square.
        val height = options["height"]?.toIntOrNull()?.takeIf { it > 0 }?.coerceAtMost(MAX_SIZE) ?: width
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply {
            color = java.awt.Color(colorOf(match.groupValues[2]))
            fillOval(width / 8, height / 8, width * 3 / 4, height * 3 / 4)
            dispose()
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, png.size.toLong())
        exchange.responseBody.write(png)
    }
}
