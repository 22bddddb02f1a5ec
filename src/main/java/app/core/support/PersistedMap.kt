package app.core.support

/**
 * A map kept in the preference store; changes are saved by the store's next flush.
 */
interface PersistedMap<T> : MutableMap<String, T>
