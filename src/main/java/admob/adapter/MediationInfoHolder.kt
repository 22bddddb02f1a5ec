package admob.adapter

import app.adapter.AdSourceNormalizer

/**
 * Only wraps an AdSourceNormalizer and holds no other state.
 */
internal class MediationInfoHolder(val sourceNormalizer: AdSourceNormalizer)
