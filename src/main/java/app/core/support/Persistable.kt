/*
 * persist only writes into the editor; committing it is left to the caller.
 */
package app.core.support

import android.content.SharedPreferences

/**
 * A stored collection that writes itself into the store's edit on each flush.
 */
interface Persistable {
    fun persist(editor: SharedPreferences.Editor)
}
