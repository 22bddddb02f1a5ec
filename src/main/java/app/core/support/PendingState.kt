/*
 * The constant names themselves are sent, so renaming one changes that value.
 */
package app.core.support

/**
 * The host platform the SDK runs in; its name is sent to the legacy SDK as the platform.
 */
enum class PendingState {
    Unknown,
    Invalid,
    ReactNative
}
