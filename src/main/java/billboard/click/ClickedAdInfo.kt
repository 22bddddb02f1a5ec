package billboard.click

import ir.tapsell.mediation.billboard.ad.element.OnClick

/**
 * A click on an element of an ad: the ad, the element's tag and what the click did.
 */
class ClickedAdInfo(val adId: String, val tag: String, val onClick: OnClick)
