/*
 * Collects SnapshotSource instances and merges their snapshots into one map; when two sources use
 * the same key, the source added later wins.
 */
package ir.tapsell.mediation.sentry

import diagnostics.SnapshotSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Gathers the diagnostics that the SDK's parts keep about themselves, to go with an error report.
 */
class Sentry {
    /**
     * A copy-on-write list lets sources be added while snapshot is iterating; that iteration sees
     * only the sources present when it began.
     */
    private val snapshotSources = CopyOnWriteArrayList<SnapshotSource>()

    fun addSnapshotSource(source: SnapshotSource) {
        snapshotSources.add(source)
    }

    /**
     * One map with the entries of every source, in the order the sources were added.
     */
    fun snapshot(): Map<String, Any?> = buildMap {
        snapshotSources.forEach { putAll(it.buildSnapshot()) }
    }
}
