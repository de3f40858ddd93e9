/*
 * Builds dashboard-home directions with all four appointment arguments set to -1.
 */
package app.di

object DirectionsFactory {

    @JvmStatic
    fun patientDashboardHomeAction(): PatientDashboardHomeDirections {
        return PatientDashboardHomeDirections(-1L, -1L, -1, -1L)
    }
}
