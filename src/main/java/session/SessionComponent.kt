package session

import components.SdkComponent

/**
 * The session component; the legacy network requires it to be registered before it starts.
 */
interface SessionComponent : SdkComponent
