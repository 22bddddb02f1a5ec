/*
 * In memory only: starts UNKNOWN each process, and setVerdict can never set it back to UNKNOWN.
 */
package privacy

import status.VerdictStatus

/**
 * The consent verdict of the current run.
 */
object VerdictManager {
    private var status = VerdictStatus.UNKNOWN

    fun currentStatus(): VerdictStatus = status

    fun setVerdict(consent: Boolean) {
        status = VerdictStatus.of(consent)
    }
}
