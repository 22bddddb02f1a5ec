// Stand-in for Chucker's ChuckerInterceptor (in-app HTTP inspector): passes each call on unchanged
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(context: Context) {
        // Ignored here; Chucker's builder records calls into this collector.
        fun collector(collector: ChuckerCollector): Builder = this
        fun alwaysReadResponseBody(enable: Boolean): Builder = this
        fun build(): ChuckerInterceptor = ChuckerInterceptor()
    }
}
