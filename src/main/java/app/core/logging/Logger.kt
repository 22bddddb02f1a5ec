package app.core.logging

typealias Logger = logging.Logger
