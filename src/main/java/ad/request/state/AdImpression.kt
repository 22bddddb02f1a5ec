package ad.request.state

typealias AdImpression = ReportingAdListener
