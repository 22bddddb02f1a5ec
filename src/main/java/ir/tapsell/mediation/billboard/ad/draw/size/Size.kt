/*
 * Holds one OrientationSize per screen orientation and returns it unchanged; picking the
 * orientation is up to the caller. OrientationSize and Padding are plain holders with no checks on
 * their values.
 */
package ir.tapsell.mediation.billboard.ad.draw.size

/**
 * An element's size in each screen orientation.
 */
class Size(private val portrait: OrientationSize, private val landscape: OrientationSize) {

    fun portrait(): OrientationSize = portrait

    fun landscape(): OrientationSize = landscape

    /**
     * Width and height may be left out; the ratio is "W:H" and the padding is in pixels.
     */
    class OrientationSize(
        val width: DimensionSize?,
        val height: DimensionSize?,
        val dimensionRatio: String?,
        val padding: Padding?
    )

    class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
}
