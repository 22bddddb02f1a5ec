package app.errors

/**
 * فقط پیام خطا را استخراج می‌کند بدون نمایش استک ترِیس
 *
 * پیام اصلی exception و پیام‌های خطاهای داخلی آن در یک رشته متنی جمع می‌شوند
 */
internal fun exceptionMessage(e: Throwable): String {
    // A null message, top-level or in a cause, is appended as the text "null"; each cause goes on
    // its own line.
    return buildString {
        append(e.message)
        // Walks the whole cause chain, so wrapped failures keep their underlying reasons in the
        // text.
        var cause: Throwable? = e.cause
        while (cause != null) {
            append("\n")
            append(cause.message)
            cause = cause.cause
        }
    }
}
