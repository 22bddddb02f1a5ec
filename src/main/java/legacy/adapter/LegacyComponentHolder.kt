package legacy.adapter

import components.SdkComponent

/**
 * The Tapsell Legacy adapter component, registered once the legacy network is initialized.
 */
interface LegacyComponentHolder : SdkComponent
