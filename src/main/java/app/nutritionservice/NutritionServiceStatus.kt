package app.nutritionservice

import nutrition.model.NutritionRequest

/** Where a patient's first appointment request stands (the dashboard's appointment card). */
enum class NutritionServiceStatus {
    PendingFirstAppointment,
    ActiveFirstAppointment,
    ExpiredFirstAppointment,
}

/**
 * The request's status. The code gives no status codes for these states (the server's only known
 * code, 0, is "waits for the professional", which fits both the pending and the active card), so no
 * code is mapped yet and every request reads as null.
 */
val NutritionRequest.status: NutritionServiceStatus?
    get() = null
