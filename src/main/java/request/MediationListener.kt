package request

typealias MediationListener = ads.request.AdRequestListener
