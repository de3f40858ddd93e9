/*
 * Pairs optional local, remote and referenced ids with an optional choice.
 */
package privavex

data class PrivaVexBelteDor(
    val id: Long?,
    val remoteId: Long?,
    val belteDorId: Long?,
    val choice: PrivaVexZalriMex?
)
