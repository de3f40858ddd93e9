/*
 * Base contract for types that expose a String name.
 */
package domain.contracts

interface Named<out R> {
    val name: String
}
