/*
 * Each request reaching the loopback server is drained and logged, and then gets the status, body
 * and optional Location that answer returns, always with a JSON content type. The server is
 * created and started first, so the init block can put its bound port into the base URL. The
 * remote is then built over it with a token, locale and user id that never change. Callers use it
 * through use, and close() stops the server at once.
 */
package com.zalvotor.android.network

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.zalvotor.android.network.builder.IndividualConverterFactory
import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.ENGLISH
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.DateStyle
import com.zenrenex.network.INetworkMonitor
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.builder.OkHttpClientProvider
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Locale

/**
 * For tests: a throwaway HTTP server on 127.0.0.1 (a free port) and the real IndividualRemoteImpl pointed at it, built
 * as the app builds it (IndividualConverterFactory's Retrofit and OkHttp, NetworkDataSource, user id "u1").
 * [answer] gives the reply to each request from its method and path; [requests] records "METHOD path" in order.
 */
class RemoteOverLocalServer(private val answer: (method: String, path: String) -> Reply) : AutoCloseable {

    /**
     * An empty body means no body is sent; a null location means no Location header.
     */
    class Reply(val code: Int, val body: String = "", val location: String? = null)

    /**
     * The server's handler thread appends while the test thread reads, so the list is
     * synchronized.
     */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * Port 0 lets the system pick a free port, and backlog 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.requestBody.readBytes()
            requests += "${exchange.requestMethod} ${exchange.requestURI.path}"
            val reply = answer(exchange.requestMethod, exchange.requestURI.path)
            val bytes = reply.body.toByteArray()
            reply.location?.let { exchange.responseHeaders.add("Location", it) }
            exchange.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpExchange there is no body, as for a 202 with an empty body;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        /**
         * Property initializers run in order, so the server is already listening before init reads
         * its port.
         */
        start()
    }

    val remote: IndividualRemoteImpl

    init {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("remote", 0)
        val style = DateStyle(AppPreferences(prefs, ENGLISH))
        val service = IndividualConverterFactory(
            { "token" }, { Locale.ENGLISH }, { "http://127.0.0.1:${server.address.port}/" }, "client", "instance",
            "nonce", "1.0", "tests", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=", 5L, OkHttpClientProvider()
        ).make(false).create(EvdaraIndividualService::class.java)
        // Reports connectivity at every check, so requests always go to the local server.
        val online = object : INetworkMonitor {
            override fun hasConnectivity() = true
        }
        // The trailing lambda makes the user id always "u1", which is the user in the tests'
        // paths.
        remote = IndividualRemoteImpl(NetworkDataSource(service, Gson(), online) { "u1" }, DateConverter(style), DateFormatter(style))
    }

    /**
     * A delay of 0 stops without waiting for open exchanges.
     */
    override fun close() = server.stop(0)
}
