package admob.adapter

import app.adapter.MediationInfoAdapter

/**
 * Only wraps a MediationInfoAdapter and holds no other state.
 */
internal class MediationInfoHolder(val mediationInfoAdapter: MediationInfoAdapter)
