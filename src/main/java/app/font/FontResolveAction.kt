package app.font

/**
 * Suspends the caller until resolver.awaitLoad() returns.
 */
internal class FontResolveAction(private val resolver: FontResolver) {
    suspend fun resolve() {
        resolver.awaitLoad()
    }
}
