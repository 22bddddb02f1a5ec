package ir.tapsell.mediation.tasks

import android.content.Context
import androidx.work.WorkerParameters

/**
 * Refreshes the cached waterfalls of all the app's zones, the same way they were first fetched.
 */
class WaterfallUpdateTask(context: Context, workerParams: WorkerParameters) :
    DefaultWaterfallsRequestTask(context, workerParams)
