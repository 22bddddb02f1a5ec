/*
 * Built once, under lazy's default lock; LegacyCoreHolder.coreComponent must be set before the
 * first read.
 */
package legacy.adapter

/**
 * The one native adapter, created on first use from the legacy core component's context.
 */
object LegacyNativeHolder {
    val instance: LegacyNativeAdapter by lazy { LegacyNativeAdapter(LegacyCoreHolder.coreComponent.context()) }
}
