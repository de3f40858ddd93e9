/*
 * Reads Google Fit history for a local date-time range and sums the calories burned and the steps
 * taken into one GoogleFitHistoryData. The range is converted using the device's default time
 * zone. A single aggregate request then goes through the history client of the account tied to the
 * configured fitness options, and every returned bucket is walked to add up the values. The
 * permission factory and the activity log repository are exposed so the history use case can reach
 * them through this object.
 */
package app.fitness.history

import android.content.Context
import app.fitness.AccountConfig
import app.fitness.GoogleFitSignInConfig
import app.fitness2.GoogleFitHistoryData
import app.di2.ServiceProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import physicalactivity.manager.ActivityLogRepository

class FitnessHistoryReader(
    private val context: Context,
    val clientFactory: FitnessClientFactory,
    val logRepository: ActivityLogRepository,
    private val accountConfig: AccountConfig,
    private val preferences: ServiceProvider,
) {
    suspend fun readFitnessTotals(start: LocalDateTime, end: LocalDateTime): GoogleFitHistoryData {
        val zdtStart = start.atZone(ZoneId.systemDefault())
        val zdtEnd = end.atZone(ZoneId.systemDefault())
        // Bucketing by activity type splits the totals per activity, and the loops below add the
        // buckets back together. For example, 300 walking steps plus 200 running steps gives 500.
        val build = DataReadRequest.Builder()
            .aggregate(DataType.AGGREGATE_CALORIES_EXPENDED)
            .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .bucketByActivityType(1, TimeUnit.SECONDS)
            .setTimeRange(zdtStart.toEpochSecond(), zdtEnd.toEpochSecond(), TimeUnit.SECONDS)
            .build()

        val client =
            Fitness.getHistoryClient(
                context,
                GoogleSignIn.getAccountForExtension(
                    context,
                    (accountConfig as GoogleFitSignInConfig).fitnessOptions
                )
            )
        // This suspends until the Fit task finishes; a failed task rethrows its exception here.
        val result = client.readData(build).await()
        var calories = 0.0
        var steps = 0
        for (bucket in result.buckets) {
            for (set in bucket.dataSets) {
                for (dp in set.dataPoints) {
                    // Data points of any other type are ignored, and unset fields are skipped, so
                    // neither adds anything to the totals.
                    when (dp.dataType) {
                        DataType.TYPE_CALORIES_EXPENDED -> dp.getValue(Field.FIELD_CALORIES)
                            .takeIf { it.isSet }
                            ?.let { calories += it.asFloat() }

                        DataType.TYPE_STEP_COUNT_DELTA -> dp.getValue(Field.FIELD_STEPS)
                            .takeIf { it.isSet }
                            ?.let { steps += it.asInt() }
                    }
                }
            }
        }
        return GoogleFitHistoryData(
            steps = steps,
            calories = calories
        )
    }


}
