/*
 * Adds a suppressed exception through a Throwable method found by reflection, and returns Kotlin's
 * default Random. The method lookups run once, when MethodCache is first used.
 */
package util.exceptions

import java.lang.reflect.Method
import kotlin.random.Random

@Suppress("unused")
internal abstract class SuppressingExceptionHandler {
  open fun addSuppressed(cause: Throwable, exception: Throwable) {
    // If the lookup found no method, the safe call skips the invoke and nothing is recorded.
    MethodCache.addSuppressedMethod?.invoke(cause, exception)
  }

  open fun defaultPlatformRandom(): Random {
    return Random.Default
  }

  private object MethodCache {
    val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
      it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
    }

    val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
      it.name == "getSuppressed"
    }
  }
}
