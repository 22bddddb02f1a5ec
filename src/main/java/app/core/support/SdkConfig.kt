/*
 * The SDK's config store, persisted under the map name sdk-config.
 */
package app.core.support

import ir.tapsell.mediation.core.moshi.MoshiWrapper

class SdkConfig(moshi: MoshiWrapper, storage: PreferenceStore) : ConfigStore("sdk-config", storage, moshi)
