package ad.request.state

// Other spellings the show actions use for ErrorReporter.reportError.
internal fun reportError(reason: String, tag: String, message: String) = ErrorReporter.reportError(reason, tag, message)

internal fun logError(reason: String, tag: String, message: String) = ErrorReporter.reportError(reason, tag, message)

internal fun logShowError(reason: String, tag: String, message: String) = ErrorReporter.reportError(reason, tag, message)
