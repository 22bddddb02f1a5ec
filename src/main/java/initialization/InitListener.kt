/*
 * Receives either the adapter registry when a network starts or a failure message when it does
 * not.
 */
package initialization

import app.adapter.AdapterRegistry

/**
 * Told how an ad network's initialization ended.
 */
interface InitListener {
    fun onSuccess(registry: AdapterRegistry)

    fun onFailure(message: String)
}
