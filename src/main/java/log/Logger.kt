package log

typealias Logger = logging.Logger
typealias ErrorAttribute = logging.ErrorAttribute
