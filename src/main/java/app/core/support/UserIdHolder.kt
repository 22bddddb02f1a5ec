/*
 * Exposes the user id kept in preferences under tapsell_user_id, with a default when none is
 * saved.
 */
package app.core.support

class UserIdHolder(tapsellStorage: PreferenceStore) {
    val id: String by tapsellStorage.stringPreference("tapsell_user_id", "")
}
