package event

import components.SdkComponent

/**
 * The event component the ad networks' components require to be started before them.
 */
interface EventComponent : SdkComponent
