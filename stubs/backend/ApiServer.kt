// Stand-in for the app's web API (api.ApiService at api_base_url) on loopback: rmbg cuts out what
// differs from the border colour of the uploaded image (the mask as a base64 PNG, its bounding box
// and a colour label), ipinfo tells the country of the request's Accept-Language or of this
// machine's locale, and acknowledge accepts the purchase form.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.Base64
import java.util.Locale
import javax.imageio.ImageIO
import loopback.startLoopbackServer
import kotlin.math.abs

object ApiServer {
    /** The port that api_base_url (res/values/strings.xml) names. */
    const val PORT = 8080

    /** How far (sum over red, green, blue) a pixel may be from the border colour and still be background. */
    private const val TOLERANCE = 60
    private val ackFields = listOf("android_id", "platform", "package_name", "country", "timestamp", "device_model", "os_version", "app_version", "attempt", "signature")
    private val hues = sortedMapOf(15f to "red", 45f to "orange", 70f to "yellow", 170f to "green", 200f to "cyan", 260f to "blue", 300f to "purple", 345f to "pink", 361f to "red")
    private var server: HttpServer? = null

    /** The acknowledge forms accepted, in order, for tests to read. */
    val acknowledged = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()

    /** Starts serving unless it already is; a port already bound is a stand-in started earlier. */
    @Synchronized
    fun start() {
        if (server != null) return
        server = startLoopbackServer(PORT, "api-server", ::answer)
    }

    /** Stops serving, as a server gone down, until start() is called again. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val json = when ("${exchange.requestMethod} ${exchange.requestURI.path}") {
            "POST /rmbg" -> exchange.requestBody.readBytes().let { ImageIO.read(it.inputStream()) }?.let { removeBackground(it) }
            "GET /ipinfo" -> "{\"country\":\"${country(exchange.requestHeaders.getFirst("Accept-Language"))}\"}"
            "POST /acknowledge" -> form(String(exchange.requestBody.readBytes())).takeIf { it.keys.containsAll(ackFields) }?.let { acknowledged += it; "{}" }
            else -> return exchange.sendResponseHeaders(404, -1)
        } ?: return exchange.sendResponseHeaders(400, -1)
        val body = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** The region of the first language tag that has one, else this machine's. */
    private fun country(acceptLanguage: String?): String =
        acceptLanguage.orEmpty().split(',').map { Locale.forLanguageTag(it.substringBefore(';').trim()).country }
            .firstOrNull { it.isNotEmpty() } ?: Locale.getDefault().country

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The mask is opaque white where the image is kept and transparent elsewhere; box is [left, top, right, bottom], none when nothing is kept. */
    private fun removeBackground(image: BufferedImage): String {
        val w = image.width
        val h = image.height
        val border = (0 until w).flatMap { listOf(image.getRGB(it, 0), image.getRGB(it, h - 1)) } +
            (0 until h).flatMap { listOf(image.getRGB(0, it), image.getRGB(w - 1, it)) }
        // The border colour is the median of each channel, so a subject touching the edge doesn't shift it.
        val background = IntArray(3) { c -> border.map { it shr (16 - 8 * c) and 0xff }.sorted()[border.size / 2] }
        val mask = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        var left = w; var top = h; var right = 0; var bottom = 0
        val kept = IntArray(3)
        var count = 0
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = image.getRGB(x, y)
            if ((0..2).sumOf { c -> abs((rgb shr (16 - 8 * c) and 0xff) - background[c]) } <= TOLERANCE) continue
            mask.setRGB(x, y, -1)
            left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x + 1); bottom = maxOf(bottom, y + 1)
            for (c in 0..2) kept[c] += rgb shr (16 - 8 * c) and 0xff
            count++
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(mask, "png", it) }.toByteArray()
        val box = if (count == 0) "null" else "[$left,$top,$right,$bottom]"
        val obj = if (count == 0) "null" else "\"${colourName(kept.map { it / count })}\""
        return "{\"outputImage\":\"${Base64.getEncoder().encodeToString(png)}\",\"box\":$box,\"obj\":$obj}"
    }

    /** The name of the hue (or grey level) of an average colour. */
    private fun colourName(rgb: List<Int>): String {
        val hsb = java.awt.Color.RGBtoHSB(rgb[0], rgb[1], rgb[2], null)
        return when {
            hsb[1] < 0.2f -> if (hsb[2] < 0.3f) "black" else if (hsb[2] > 0.8f) "white" else "grey"
            else -> hues.entries.first { hsb[0] * 360 < it.key }.value
        }
    }
}
