/*
 * Debounced subscriber of the preference store that turns its pending in-memory state into one
 * preferences edit.
 */
package app.core.support

// Writes all pending changes of the storage to shared preferences in one edit
class StorageFlushAction(private val storage: PreferenceStore) :
        (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        val prefs = storage.prefs.edit()

        for (list in storage.storedLists.values) {
            list.persist(prefs)
        }

        for ((key, value) in storage.overrides) {
            // Values of any other type are skipped without notice.
            when (value) {
                is String -> prefs.putString(key, value)
                is Int -> prefs.putInt(key, value)
                is Long -> prefs.putLong(key, value)
                is Boolean -> prefs.putBoolean(key, value)
                is Float -> prefs.putFloat(key, value)
            }
        }

        // Removals come after the puts in the same edit.
        for (key in storage.removedKeys) {
            prefs.remove(key)
        }

        prefs.apply()
        // Pending state is cleared only after apply(), so reads see overrides until preferences
        // holds the new values.
        storage.overrides.clear()
        storage.removedKeys.clear()
    }
}
