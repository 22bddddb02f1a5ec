/*
 * Immutable value pair of a nullable string id and a nullable integer scope.
 */
package app.core.support

data class ApplicationSetInfo(
    val id: String?,
    val scope: Int?
)
