package ad.request.state

import android.content.Context

class LazyComponentHolder(val context: Context) {
    /**
     * Kotlin lazy is synchronized by default, so the initializer runs at most once.
     */
    val lazyDelegate = lazy(LazyComponentInitializer(this))
}
