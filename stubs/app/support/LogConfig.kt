// Stand-in for the global level switch of the logging library bundled with app.support.Logger.
package app.support

import app.loglevel.LogLevel

object LogConfig {
    var minLevel: LogLevel = LogLevel.INFO

    fun isEnabled(level: LogLevel): Boolean = level >= minLevel
}
