/*
 * Holds an Android Context, exposed as the public context property.
 */
package ad.request.state

import android.content.Context

class LazyComponentHolder(val context: Context)
