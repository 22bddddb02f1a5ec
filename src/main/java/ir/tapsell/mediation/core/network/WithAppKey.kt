package ir.tapsell.mediation.core.network

/**
 * Marks an API method whose request carries the app credential header (AppKeyInterceptor).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WithAppKey
