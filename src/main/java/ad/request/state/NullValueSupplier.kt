/*
 * Supplier that returns DefaultValueHolder.defaultValue on each call.
 */
package ad.request.state

internal object NullValueSupplier : () -> Any {

    override fun invoke(): Any = DefaultValueHolder.defaultValue
}
