package app.logging

typealias MediationLogger = logging.Logger
