package app.sydafen.ui

/** Which sheet of the professional search is open: the sort or one of the three filters. */
enum class FilterBottomSheetType {
    SORT,
    LANGUAGE,
    EXPERTISE,
    SPECIALTY,
}
