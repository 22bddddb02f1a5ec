// Stand-in for Chucker's ChuckerCollector (in-app HTTP inspector): keeps nothing
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(context: Context, showNotification: Boolean, retentionPeriod: RetentionManager.Period)
