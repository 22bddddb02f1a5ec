/*
 * Only showing and destroying are listed; loading has no constant here.
 */
package app.adapter

/**
 * What was being done to an ad when it was not found.
 */
enum class AdOperation {
    SHOW,
    DESTROY
}
