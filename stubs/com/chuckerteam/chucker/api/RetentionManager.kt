// Stand-in for Chucker's RetentionManager: only the retention period values
package com.chuckerteam.chucker.api

class RetentionManager {
    /**
     * Chucker's Period also has ONE_DAY, ONE_WEEK and FOREVER.
     */
    enum class Period { ONE_HOUR }
}
