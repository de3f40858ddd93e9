/*
 * Wraps a value together with the time it was created, so two events carrying equal values still
 * compare unequal unless both were created at the same clock reading; hashCode combines the same
 * two fields.
 */
package ui.event

import java.time.LocalDateTime

class UiEvent<T>(val value: T) {

    val eventDateTime: LocalDateTime = LocalDateTime.now()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UiEvent<*> -> false
            value != other.value -> false
            eventDateTime != other.eventDateTime -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + eventDateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiEvent(value=$value, eventDateTime=$eventDateTime)"
    }

    companion object {
        fun empty() = UiEvent(Unit)
    }
}
