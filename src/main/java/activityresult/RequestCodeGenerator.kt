package activityresult

import kotlin.random.Random

// Random request code from 65536 up to Int.MAX_VALUE.
internal val RequestCodeGenerator: () -> Int = {
  Random.nextInt(2147418112) + 65536
}
