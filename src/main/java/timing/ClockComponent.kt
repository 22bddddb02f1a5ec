/*
 * A component interface through which an SdkComponent exposes a Clock.
 */
package timing

import components.SdkComponent
import ir.tapsell.mediation.clock.Clock

interface ClockComponent : SdkComponent {
    fun clock(): Clock
}
