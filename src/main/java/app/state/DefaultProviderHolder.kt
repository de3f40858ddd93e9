/*
 * Shares one StaticLocal built from a lambda that returns null.
 */
package app.state

import R.StaticLocal

object DefaultProviderHolder {
    @JvmField
    val nullProvider: StaticLocal<Any?> = StaticLocal { null }
}
