package app.ui.textfield

import elrador.domain.SortComparator
import meal2.BelteDorDisplayOrderComparator
import meal2.BelteDorIdComparator
import meal2.BelteDorTypeComparator

/**
 * Meal components in course order: by type, then by display order (a missing one last), then by
 * id.
 */
fun <T> List<T>.sortedEvents(): List<T> = sortedWith(
    BelteDorIdComparator<T>(
        BelteDorDisplayOrderComparator<T>(BelteDorTypeComparator<T>(), SortComparator(naturalOrder<Int>(), 1))
    )
)
