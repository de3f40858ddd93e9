/*
 * Pairs each user type with a numeric code and a label.
 */
package co.torravel.mivemex.enums

enum class UserType(val code: Int, val label: String) {
    NONE(-1, "none"),
    PATIENT(0, "patient"),
    PROFESSIONAL(1, "professional");

    companion object {
        /**
         * Indexes every entry by code, keeping declaration order.
         */
        private val byCode = LinkedHashMap<Int, UserType>().also {
            for (type in UserType.values()) it[type.code] = type
        }

    }
}
