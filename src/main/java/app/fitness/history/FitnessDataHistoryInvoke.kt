/*
 * Builds one fitness history session for a time range. The permission check finishes first. Then
 * the app's own activity logs and the Google Fit step and calorie totals load at the same time
 * inside one coroutine scope. If permission is missing, or the Fit read fails with an
 * ApiException, zero steps and zero calories are used, so a session is still returned.
 */
package app.fitness.history

import app.fit.FitHistorySession
import app.fitness2.GoogleFitHistoryData
import logging.AppLogger
import java.time.LocalDateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import com.google.android.gms.common.api.ApiException

class FitnessDataHistoryInvoke(
    private val reader: FitnessHistoryReader,
    private val start: LocalDateTime,
    private val end: LocalDateTime,
    private val threshold: Double?,
) {
    suspend operator fun invoke(): FitHistorySession = coroutineScope {
        // This is awaited before either async block starts, so both branches see the same
        // connected value.
        val connected = reader.clientFactory.createClient().await()
        val physicalActivityLogs = async {
            reader.logRepository.getPhysicalActivityLogsInRange(start, end)
        }
        val googleFitAsync = async {
            if (!connected) {
                GoogleFitHistoryData(0, 0.0)
            } else {
                try {
                    reader.readFitnessTotals(start, end)
                } catch (e: ApiException) {
                    AppLogger.instance.log( "GetFitnessDataHistoryUseCase (Error)")
                    AppLogger.instance.error( e)
                    GoogleFitHistoryData(0, 0.0)
                }
            }
        }
        FitHistorySession(googleFitAsync.await(), start, end, physicalActivityLogs.await(), threshold)
    }
}
