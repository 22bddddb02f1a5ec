/*
 * Builds a Retrofit service for a base URL; every call makes a new Retrofit that shares the given
 * OkHttpClient.
 */
package service

import ir.tapsell.mediation.core.moshi.MoshiWrapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds Retrofit services on the SDK's HTTP client, with the SDK's Moshi for bodies.
 */
class ServiceGenerator(private val httpClient: OkHttpClient) {
    fun <T> createService(baseUrl: String, serviceClass: Class<T>, moshi: MoshiWrapper): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
            .build()
            .create(serviceClass)
}
