/*
 * A failure carries a readable message; a success carries only the id, not the Ad.
 */
package billboard.load

/**
 * Told once for each ad a load asked for: its id, or why it was not loaded.
 */
interface LoadResultListener {
    fun onError(message: String)

    fun onSuccess(adId: String)
}
