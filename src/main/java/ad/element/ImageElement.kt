/*
 * Shows a billboard picture element as an ImageView stretched to fill its bounds, drawing a
 * ContentDrawable whose bitmap arrives later. On appearing, the image is fetched and decoded on
 * the background executor. Then the bitmap is set and the appear callback runs through
 * executeSerially. Any failure goes to onShowFailed instead, so the callback runs only once a
 * bitmap is in place.
 */
package ad.element

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import app.core.support.ExecutorUtils
import billboard.element.BillboardElement
import billboard.ui.ContentDrawable
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick
import ir.tapsell.mediation.core.internal.TapsellException
import java.net.URL

/**
 * A picture of the ad, downloaded from value (its address) when it appears; a failed download
 * is a show failure of the element.
 */
class ImageElement(
    tag: String, adId: String, size: Size, position: Position, visibility: Visibility,
    appearTime: TriggerTime, dismissTime: TriggerTime?, mandatory: Boolean, onClick: OnClick,
    val value: String?
) : BillboardElement(
    ElementType.Image, tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick
) {
    /**
     * Given to the view before any bitmap exists, so the view can be built first and the picture
     * filled in later.
     */
    private val content = ContentDrawable()

    override fun onCreateView(context: Context): View = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageDrawable(content)
    }

    override fun onAppear(context: Context, callback: () -> Unit) {
        // A null address fails the show at once on the calling thread, and the callback is never
        // run.
        val url = value ?: return onShowFailed(TapsellException("The image element has no address."))
        ExecutorUtils.getBackgroundExecutor().execute {
            try {
                val connection = URL(url).openConnection().apply {
                    // Each timeout is 5,000 ms on its own: connecting may take that long and so
                    // may every read, so a slow server can take longer in total.
                    connectTimeout = TIMEOUT_MILLIS
                    readTimeout = TIMEOUT_MILLIS
                }
                // use closes the stream whether decoding succeeds or throws. A null from
                // decodeStream, which means the bytes are not an image, becomes an exception so it
                // takes the failure path.
                val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                    ?: throw TapsellException("The image could not be decoded.")
                // The bitmap is set before the callback, so whatever the callback starts finds the
                // picture already in the drawable.
                ExecutorUtils.executeSerially {
                    content.bitmap = bitmap
                    callback()
                }
            } catch (e: Exception) {
                // Timeouts, connection errors and the decode exception all end here, and are
                // reported through the same executor as a success.
                ExecutorUtils.executeSerially { onShowFailed(e) }
            }
        }
    }

    override fun onDisappear() = Unit

    override fun onPause() = Unit

    override fun onResume() = Unit

    override fun onDestroy() {
        // Drops the drawable's bitmap so no picture is held after destruction.
        content.bitmap = null
    }

    override fun onApplyConstraints(context: Context, constraintSet: ConstraintSet) = position.applyTo(constraintSet, elementId)

    private companion object {
        const val TIMEOUT_MILLIS = 5_000
    }
}
