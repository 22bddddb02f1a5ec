package image

import components.SdkComponent

/**
 * The image component the ad networks' components require to be started before them.
 */
interface ImageComponent : SdkComponent
