package meal2

class BelteDorTypeComparator<T> : Comparator<T> {
    /**
     * Casts both arguments to BelteDor, so any other type throws. A null type sorts first.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BelteDor).belteDorType?.sortOrder,
        (o2 as BelteDor).belteDorType?.sortOrder,
    )
}
