package physicalactivity.usecase

import physicalactivity.PhysicalActivityLog

// Orders logs from the latest date to the earliest.
class ActivityComparator<T> : Comparator<PhysicalActivityLog> {
    /**
     * Arguments are swapped, so a later date compares as smaller and sorts first.
     */
    override fun compare(
        o: PhysicalActivityLog,
        o2: PhysicalActivityLog,
    ): Int = compareValues(o2.date, o.date)
}
