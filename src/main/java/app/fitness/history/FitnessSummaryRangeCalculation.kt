package app.fitness.history

import app.fitness2.FitnessSummary
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class FitnessSummaryRangeCalculation(private val dependencies: FitnessDependencies,
                                              private val start: LocalDateTime,
                                              private val end: LocalDateTime) {

  suspend operator fun invoke(): FitnessSummary {
    val weightData = dependencies.patientRepository.requirePatient().await().basalMetabolicRate
    val fitnessData = withContext(dependencies.dispatchers.getPrimary()) {
      FitnessDataHistoryInvoke(dependencies.fitnessRepository, start, end, weightData)()
    }

    val unit = dependencies.unitSource.observeEnergyUnits().await()
    val totals = fitnessData.googleFitHistoryData
    // Adds the range's logged activities' values, skipping missing ones, to the Google Fit totals.
    val steps = fitnessData.summary.physicalActivityLogs.mapNotNull { it.steps }.sum() + totals.steps
    val calories = (fitnessData.summary.physicalActivityLogs.mapNotNull { it.energyInKCal }.sum() + totals.calories).toDouble()
    val rangeStart = fitnessData.start
    val rangeEnd = fitnessData.end
    // Whole days, capped at now for open ranges, plus one; 36 hours gives 1 + 1 = 2.
    val days = (if (rangeEnd.isAfter(LocalDateTime.now())) Duration.between(rangeStart, LocalDateTime.now()).toDays()
                else Duration.between(rangeStart, rangeEnd).toDays()) + 1
    // The patient's basal metabolic rate (2000 kcal a day when unknown) spread over the minutes of the range
    val energyPerMinute = (fitnessData.distance ?: 2000.0) / 1440
    // An open range counts resting energy up to tomorrow's midnight; a full 1440-minute day at
    // 2000 kcal adds 2000.
    val restingEnergy = (Duration.between(
      rangeStart,
      if (rangeEnd.isAfter(LocalDateTime.now())) LocalDate.now().plusDays(1).atStartOfDay() else rangeEnd
    ).toMinutes() * energyPerMinute).toInt()
    // A range over several days becomes a daily average, converted from kcal to the user's energy unit.
    return FitnessSummary(
      steps,
      UnitOfMeasurement.KILOCALORIE.convert(
        if (!fitnessData.sameDay && days > 0) (calories + restingEnergy) / days else calories + restingEnergy,
        unit))
  }
}
