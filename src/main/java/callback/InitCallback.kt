package callback

typealias InitCallback = initialization.InitListener
