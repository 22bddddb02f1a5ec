/*
 * Hands out random UUID strings as ids from one shared instance.
 */
package common

import java.util.UUID

/**
 * Source of the ids given to ad requests.
 */
class IdFactory {
    companion object {
        @JvmField
        val instance = IdFactory()
    }

    fun nextId(): String = UUID.randomUUID().toString()
}
