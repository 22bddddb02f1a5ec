/*
 * A fun interface, so a lambda can be passed wherever one is expected.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing

/**
 * The work a timing task runs when its time comes.
 */
fun interface TimerAction {
    operator fun invoke()
}
