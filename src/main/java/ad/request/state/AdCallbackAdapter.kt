package ad.request.state

typealias AdCallbackAdapter = InterstitialAdCallback
