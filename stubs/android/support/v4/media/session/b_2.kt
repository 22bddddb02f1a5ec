// Stand-in for the R8-outlined helper that app.support.Logger calls on each log listener.
package android.support.v4.media.session

object b_2 {
    fun a(listener: Any?) = Unit
}
