package components

/**
 * Supertype of every component registered in ComponentRegistry.
 */
interface SdkComponent
