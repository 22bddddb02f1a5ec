/*
 * Lookup outcome that carries the found adapter, labelled Available.
 */
package ad.request.state

import app.adapter.Adapter

data class AvailableResult(val adapter: Adapter) : AdapterError("Available") {
    override fun toString(): String = "Available(adapter=$adapter)"
}
