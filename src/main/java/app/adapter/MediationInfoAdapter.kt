package app.adapter

typealias MediationInfoAdapter = AdSourceNormalizer
