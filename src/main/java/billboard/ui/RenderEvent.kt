package billboard.ui

/**
 * A playable's page reporting that the user acted on it.
 */
class RenderEvent(val name: String)
