package ad.request.state

typealias MediatorLifecycle = StateHolder

typealias ConsentController = UserConsentCourier
