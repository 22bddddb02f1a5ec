/*
 * The Internal actions are the ones BillboardElementProvider carries out; External holds the link
 * it opens.
 */
package ir.tapsell.mediation.billboard.ad.element

/**
 * What a click on an element does: an action of the ad itself, or opening a link.
 */
sealed class OnClick {
    class Internal(val action: Action) : OnClick() {
        enum class Action {
            DISMISS,
            MUTE,
            NO_ACTION
        }
    }

    class External(val url: String) : OnClick()
}
