package ad.request.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** آداپتر Moshi را برای کلاس و نام فیلد داده‌شده برمی‌گرداند */
object RequestFactory {
    /**
     * Exposed as a static method so Java callers need no INSTANCE reference.
     */
    @JvmStatic
    fun createAdapter(
        moshi: Moshi,
        responseClass: Class<*>,
        fieldName: String,
        bodyJson: String,
    ): JsonAdapter<Any> = moshi.adapter(responseClass, emptySet(), fieldName)
}
