/*
 * Lookup outcome when a network's adapter initialization failed, keeping the message.
 */
package ad.request.state

class FailedInitResult(message: String) : AdapterError("Adapter initialization has failed with message: $message")
