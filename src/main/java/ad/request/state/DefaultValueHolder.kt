/*
 * One Any instance, created when the object is first used and shared by every reader.
 */
package ad.request.state

/**
 * The shared sentinel value NullValueSupplier hands out.
 */
internal object DefaultValueHolder {
    val defaultValue = Any()
}
