package co.torravel.mivemex.enums

/**
 * Where an imported physical activity log comes from; the code is the stored and sent type id.
 */
enum class ExternalPhysicalActivityLogType(val code: Int) {
    GOOGLE_FIT(1)
}
