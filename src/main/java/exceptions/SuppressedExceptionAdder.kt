/*
 * Records one throwable as suppressed by another through reflection, looking up
 * Throwable.addSuppressed once when the holder object is first used.
 */
package exceptions

import java.lang.reflect.Method

/**
 * Adds a suppressed exception through reflection, when the runtime offers
 * `Throwable.addSuppressed(Throwable)`.
 */
open class SuppressedExceptionAdder {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // Does nothing when the method was not found.
    AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
  }

  object AddSuppressedMethodHolder {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
      it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

    init {
      val getSuppressedSelf = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
  }
}
