/*
 * Declares typed parameter binding for compiled SQL, with one method per storage type and NULL.
 */
package db.support

import java.io.Closeable

interface SupportProgram: Closeable {

    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindString(index: Int, value: String)
    fun bindNull(index: Int)

}
