// Part of the stand-in servers (backend/ApiServer, cdn/ImageCdn): an HTTP server on loopback.
package loopback

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** Serves [answer] on loopback [port] on two daemon threads; null where the port is already bound (a stand-in started earlier). */
fun startLoopbackServer(port: Int, threadName: String, answer: (HttpExchange) -> Unit): HttpServer? = try {
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16).apply {
        executor = Executors.newFixedThreadPool(2) { Thread(it, threadName).apply { isDaemon = true } }
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }
} catch (e: BindException) {
    null
}
