/*
 * Wraps a byte array in a ByteBuffer that shares, not copies, its contents.
 */
package app.mapping

import java.nio.ByteBuffer
import coil.request.Options

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(input: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(input)
    }
}
