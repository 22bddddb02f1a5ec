/*
 * Keeps one Moshi that every adapter request goes through. enhance swaps in a rebuilt instance, so
 * adapters fetched before the swap do not see the new factory.
 */
package ir.tapsell.mediation.core.moshi

import app.core.support.DoubleAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import time.DurationJsonAdapter

/**
 * The SDK's Moshi. Untyped JSON numbers come back as Long when integral (DoubleAdapterFactory),
 * and durations are read and written as milliseconds.
 */
class MoshiWrapper {
    var moshi: Moshi = Moshi.Builder()
        .add(DoubleAdapterFactory())
        .add(DurationJsonAdapter())
        .build()
        private set

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    fun adapter(type: Type): JsonAdapter<Any> = moshi.adapter(type)

    fun <T> typeAdapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    /**
     * A JSON null decodes to null, which is turned into a JsonDataException, so the result is
     * never null.
     */
    fun <T> fromJson(type: Class<T>, json: String): T =
        adapter(type).fromJson(json) ?: throw JsonDataException("Null value was decoded for ${type.simpleName}")

    /**
     * Adds a factory to the SDK's Moshi; it comes after the factories added before it.
     */
    fun enhance(factory: JsonAdapter.Factory) {
        // Moshi is immutable, so the field is replaced with a rebuilt copy.
        moshi = moshi.newBuilder().add(factory).build()
    }
}
