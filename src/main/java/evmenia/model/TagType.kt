package evmenia.model

/** The kind of a recommended professional's tag, stored as its typeId. */
enum class TagType(val typeId: Int) {
    REVIEW(0),
    EXPERTISE(1),
    FALLBACK(2),
}
