/*
 * Accepts or rejects an item and returns a text description.
 */
package domain.contracts

import androidx.lifecycle.o0_2

interface Matcher2<out T> {
    fun accepts(item: o0_2): Boolean
    fun describe(): String
}
