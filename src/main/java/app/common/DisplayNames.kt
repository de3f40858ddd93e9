package app.common

/** A name as a card shows it: without the surrounding blanks. */
fun String.toDisplayName(): String = trim()
