package app.billboard

import components.SdkComponent

/**
 * The billboard network's adapter component, registered by its initializer.
 */
interface BillboardComponent : SdkComponent
