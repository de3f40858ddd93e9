package co.torravel.mivemex.fitness.exceptions

/** The patient refused the activity recognition permission that reading Google Fit needs. */
class ActivityRecognitionNoGrantedException : Exception()
