/*
 * Holds the brand discovery source and an optional alternative source value.
 */
package app.analytics3

data class BrandDiscoverySourceUserProperties(
    val brandDiscoverySource: String,
    val otherBrandDiscoverySource: String?
)
