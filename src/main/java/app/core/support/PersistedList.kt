package app.core.support

/**
 * A list kept in the preference store; changes are saved by the store's next flush.
 */
interface PersistedList<T> : MutableList<T>
