package request

typealias RequestListener = ads.request.AdRequestListener
