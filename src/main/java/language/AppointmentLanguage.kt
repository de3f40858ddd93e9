package language

import java.util.Locale

/**
 * The languages an appointment can be held in, with the server's language ids. The first commit
 * does not hold this catalogue; these entries are the languages the server stand-in serves, and Brazilian
 * Portuguese, whose locale the first appointment's feedback check names (its id: nothing gives it).
 */
enum class AppointmentLanguage(val id: Int, val locale: Locale) {
    PORTUGUESE(1, Locale.forLanguageTag("pt-PT")),
    ENGLISH(2, Locale.ENGLISH),
    BRAZILIAN_PORTUGUESE(3, Locale.forLanguageTag("pt-BR"));

    companion object {
        fun fromId(id: Int): AppointmentLanguage? = entries.firstOrNull { it.id == id }
    }
}
