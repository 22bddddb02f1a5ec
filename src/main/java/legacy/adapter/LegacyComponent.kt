/*
 * Concrete LegacyComponentHolder with no members of its own.
 */
package legacy.adapter

class LegacyComponent : LegacyComponentHolder
