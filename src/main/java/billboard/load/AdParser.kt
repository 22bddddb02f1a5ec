/*
 * Turns the ad server's JSON text into an Ad. parse reads the root and each page, and element
 * builds one typed element per entry, using small helpers for sizes, dimensions, triggers and
 * clicks. Everything is read as plain maps, lists, strings and numbers, so optional fields that
 * are missing or of the wrong type fall back to defaults. TapsellException is thrown only for a
 * root that is not an object, a missing id, an element without a tag, or an unknown type. A bad
 * color string or click action makes Color.parseColor or valueOf throw instead.
 */
package billboard.load

import ad.element.ImageElement
import android.graphics.Color
import billboard.element.BillboardElement
import billboard.model.Ad
import billboard.model.Page
import billboard.nativead.NativeAd
import billboard.ui.MatchConstraint
import billboard.ui.PlayableAdElement
import billboard.ui.RectangleElement
import billboard.ui.WrapContent
import ir.tapsell.mediation.billboard.ad.draw.position.Position
import ir.tapsell.mediation.billboard.ad.draw.size.DimensionSize
import ir.tapsell.mediation.billboard.ad.draw.size.Size
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility
import ir.tapsell.mediation.billboard.ad.element.OnClick
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.moshi.MoshiWrapper

/**
 * Reads an ad of the ad server:
 * {"id", "pages": [{"duration": ms, "dismissTime", "elements": [{"type": Image|Button|Rectangle|Webview, "tag",
 * "value", "color": "#RRGGBB", "mandatory", "size": {"portrait"|"landscape": {"width", "height":
 * "match"|"wrap"|{"exact": dp}|{"percentage": 0..1}, "ratio": "W:H", "padding": [l, t, r, b]}},
 * "position": {"horizontal", "vertical"}, "visibility": {"portrait", "landscape"}, "appearTime",
 * "dismissTime": ms or {"delay": ms, "after": tag}, "onClick": {"url"} or {"action"}}]}]}.
 * Left-out fields take defaults: centred, shown in both orientations, appearing at once, landscape
 * sized as portrait, no click action.
 */
class AdParser(private val moshi: MoshiWrapper) {

    /**
     * Pages and elements keep their JSON order. Any Number is accepted, so a duration of 1500 or
     * 1500.0 gives 1500L, and a page without one gets 0 ms. A page or element that is not an
     * object fails its cast.
     */
    fun parse(json: String): Ad {
        val root = moshi.adapter(Any::class.java).fromJson(json) as? Map<*, *>
            ?: throw TapsellException("The billboard ad is not a JSON object.")
        val id = root["id"] as? String ?: throw TapsellException("The billboard ad has no id.")
        // The ad's id is passed into every element, so each element carries the id of its ad.
        val pages = list(root["pages"]).map { page ->
            page as Map<*, *>
            Page(
                list(page["elements"]).map { element(id, it as Map<*, *>) },
                (page["duration"] as? Number)?.toLong() ?: 0L,
                trigger(page["dismissTime"])
            )
        }
        return Ad(id, pages)
    }

    private fun element(adId: String, json: Map<*, *>): BillboardElement {
        val tag = json["tag"] as? String ?: throw TapsellException("A billboard element has no tag.")
        val sizes = json["size"] as? Map<*, *>
        val portrait = orientationSize(sizes?.get("portrait") as? Map<*, *>)
        // A missing landscape entry, or one that is not an object, reuses the very same portrait
        // object. A present but empty landscape map instead gives a size whose fields are all
        // null.
        val size = Size(portrait, (sizes?.get("landscape") as? Map<*, *>)?.let { orientationSize(it) } ?: portrait)
        val position = (json["position"] as? Map<*, *>).let {
            // Each missing or non-number coordinate becomes 0.5, so {"horizontal": 0} gives
            // Position(0, 0.5).
            Position(float(it?.get("horizontal")) ?: 0.5F, float(it?.get("vertical")) ?: 0.5F)
        }
        val visibility = (json["visibility"] as? Map<*, *>).let {
            // Only real Booleans count, so a string "false" is treated as missing and the element
            // is shown.
            Visibility(it?.get("portrait") as? Boolean ?: true, it?.get("landscape") as? Boolean ?: true)
        }
        // A missing appearTime means the element appears at 0 ms. A null dismissTime means the
        // element never dismisses itself.
        val appearTime = trigger(json["appearTime"]) ?: TriggerTime(0)
        val dismissTime = trigger(json["dismissTime"])
        val mandatory = json["mandatory"] as? Boolean ?: false
        val onClick = onClick(json["onClick"] as? Map<*, *>)
        // value is used by Image, Button and Webview; Rectangle ignores it.
        val value = json["value"] as? String
        // For example, "#FF0000" becomes opaque red. Without a color, Button and Rectangle draw in
        // dark gray.
        val color = (json["color"] as? String)?.let { Color.parseColor(it) } ?: Color.DKGRAY
        // The type strings are compared exactly, so "image" is an unknown type.
        return when (json["type"]) {
            "Image" -> ImageElement(tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick, value)
            "Button" -> NativeAd(tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick, value, color)
            "Rectangle" -> RectangleElement(tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick, color)
            "Webview" -> PlayableAdElement(tag, adId, size, position, visibility, appearTime, dismissTime, mandatory, onClick, value)
            else -> throw TapsellException("Unknown billboard element type: ${json["type"]}")
        }
    }

    private fun orientationSize(json: Map<*, *>?): Size.OrientationSize {
        // Non-number entries are dropped before the count is checked. For example, [8, "x", 8, 4,
        // 4] keeps four numbers and gives Padding(8, 8, 4, 4), while three numbers give no padding
        // at all.
        val padding = list(json?.get("padding")).mapNotNull { (it as? Number)?.toInt() }
        return Size.OrientationSize(
            dimension(json?.get("width")),
            dimension(json?.get("height")),
            json?.get("ratio") as? String,
            if (padding.size == 4) Size.Padding(padding[0], padding[1], padding[2], padding[3]) else null
        )
    }

    /**
     * The strings are checked first, then exact before percentage. So {"exact": 100, "percentage":
     * 0.5} gives Exact(100), {"percentage": 0.5} gives Percentage(0.5), and anything else gives
     * null.
     */
    private fun dimension(json: Any?): DimensionSize? = when {
        json == "match" -> MatchConstraint
        json == "wrap" -> WrapContent
        json is Map<*, *> && json["exact"] is Number -> DimensionSize.Exact((json["exact"] as Number).toInt())
        json is Map<*, *> && json["percentage"] is Number -> DimensionSize.Percentage((json["percentage"] as Number).toFloat())
        else -> null
    }

    /**
     * 3000 gives a delay of 3000 ms from the start. {"after": "logo"} gives a delay of 0 that
     * waits for the tag logo, and {"delay": 500, "after": "logo"} waits for logo and then 500 ms
     * more.
     */
    private fun trigger(json: Any?): TriggerTime? = when (json) {
        is Number -> TriggerTime(json.toLong())
        is Map<*, *> -> TriggerTime((json["delay"] as? Number)?.toLong() ?: 0L, json["after"] as? String)
        else -> null
    }

    /**
     * When both are present, a url wins over an action.
     */
    private fun onClick(json: Map<*, *>?): OnClick {
        val url = json?.get("url") as? String
        if (url != null) return OnClick.External(url)
        // A missing action gives NO_ACTION. An action name that is not in the enum makes valueOf
        // throw IllegalArgumentException.
        val action = json?.get("action") as? String ?: return OnClick.Internal(OnClick.Internal.Action.NO_ACTION)
        return OnClick.Internal(OnClick.Internal.Action.valueOf(action))
    }

    private fun float(json: Any?): Float? = (json as? Number)?.toFloat()

    /**
     * Anything that is not a list reads as empty, so a missing "pages" gives an ad with no pages.
     */
    private fun list(json: Any?): List<*> = json as? List<*> ?: emptyList<Any>()
}
