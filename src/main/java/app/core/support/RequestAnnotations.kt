/*
 * Reports whether the Retrofit method behind a request has the given annotation; a request with no
 * Invocation tag gives false.
 */
package app.core.support

import okhttp3.Request
import retrofit2.Invocation

fun Request.hasAnnotation(annotationType: Class<out Annotation>): Boolean{
    val invocation = tag(Invocation::class.java)
    return invocation?.method()?.isAnnotationPresent(annotationType) ?: false

}
