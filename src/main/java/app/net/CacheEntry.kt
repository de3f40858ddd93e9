/*
 * Keeps a response's two timestamps, a TLS flag and its headers, and converts them to and from a
 * newline-separated text form. One constructor copies the values from a response object, writeTo
 * serializes them, and the other constructor reads them back in the same field order, so those two
 * must change together. Cache-control and content type are parsed from the headers only on first
 * read.
 */
package app.net

import Ii.G_2
import okhttp3.Headers
import Ii.x_2
import Ii.e_2
import Wi.A_2
import Wi.B_2

internal class CacheEntry {
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean
    val responseHeaders: Headers
    val lazyCacheControl: e_2 by lazy(LazyThreadSafetyMode.NONE) { e_2.b_2.a(responseHeaders) }
    /**
     * A missing Content-Type header and one that fails to parse both give null rather than an
     * exception.
     */
    val lazyContentType: x_2? by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders.a("Content-Type")?.let {
            try {
                x_2.a_2.a(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Reads an entry in the format written by [writeTo]: the sent and received timestamps, the TLS
     * flag, the number of response headers and then one "name: value" line per header.
     */
    constructor(source: B_2) {
        sentRequestMillis = source.S(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.S(Long.MAX_VALUE).toLong()
        isTls = source.S(Long.MAX_VALUE).toInt() > 0
        // The header count comes before the header lines, so the loop knows where the headers end.
        val responseHeadersLineCount = source.S(Long.MAX_VALUE).toInt()

        val responseHeaders = Headers.Builder()
        for (i in 0 until responseHeadersLineCount) {
            val line = source.S(Long.MAX_VALUE)
            // Splits at the first colon: "Content-Type: text/html" gives index 12, name
            // "Content-Type" and value " text/html", whose leading space is passed on as is.
            val index = line.indexOf(':')
            // A header line with no colon throws IllegalArgumentException, and the whole entry is
            // rejected.
            require(index != -1) { "Unexpected header: $line" }
            responseHeaders.d(line.substring(0, index).trim(), line.substring(index + 1))
        }
        this.responseHeaders = responseHeaders.e()
    }

    constructor(response: G_2) {
        sentRequestMillis = response.w
        receivedResponseMillis = response.x
        isTls = response.q != null
        responseHeaders = response.r
    }

    /**
     * Writes the fields in the order the reading constructor expects, with the TLS flag as 1 or 0.
     */
    fun writeTo(sink: A_2) {
        sink
            .S0(sentRequestMillis)
            .J('\n'.code)
            .S0(receivedResponseMillis)
            .J('\n'.code)
            .S0(if (isTls) 1L else 0L)
            .J('\n'.code)
            .S0(responseHeaders.size().toLong())
            .J('\n'.code)

        for (i in 0 until responseHeaders.size()) {
            sink
                .f0(responseHeaders.c(i))
                .f0(": ")
                .f0(responseHeaders.i(i))
                .J('\n'.code)
        }
    }
}
