package app.mapping

import java.nio.ByteBuffer
import request.MappingOptions

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(input: ByteArray, options: MappingOptions): ByteBuffer {
        // wrap shares the array, so later writes to input show through the buffer.
        return ByteBuffer.wrap(input)
    }
}
