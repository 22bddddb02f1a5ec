/*
 * Each check compares the holder's current id with the stored one. When they differ, it stores the
 * new id before returning true. For example, stored "%none" and holder "u1" give true, and an
 * immediate second check gives false.
 */
package app.core.support

/**
 * Remembers the user id that the config was last fetched for. Before the first fetch no id is
 * remembered, so the first check reports a change.
 */
class UserIdProvider(private val userIdHolder: UserIdHolder, storage: PreferenceStore) {
    private var lastUserId: String by storage.stringPreference("tapsell_config_user_id", NO_USER_ID)

    fun isUserIdChanged(): Boolean {
        val userId = userIdHolder.id
        if (userId == lastUserId) return false
        lastUserId = userId
        return true
    }

    private companion object {
        const val NO_USER_ID = "%none"
    }
}
