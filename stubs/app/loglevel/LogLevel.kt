// Stand-in for the log severity enum of the logging library bundled with app.support.Logger.
package app.loglevel

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }
