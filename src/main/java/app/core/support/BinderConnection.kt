/*
 * Service connection that passes the bound service's binder to another thread through a blocking
 * queue.
 */
package app.core.support

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.ArrayBlockingQueue

class BinderConnection : ServiceConnection {
    /**
     * Holds one binder at most, so a consumer thread can block on take() until the connection
     * arrives.
     */
    val binderQueue = ArrayBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        try {
            // Blocks while the slot is still full; if interrupted, the binder is dropped.
            binderQueue.put(binder)
        } catch (ignored: InterruptedException) {
        }
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit
}
