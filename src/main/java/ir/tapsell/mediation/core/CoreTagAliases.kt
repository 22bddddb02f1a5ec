package ir.tapsell.mediation.core

// Other names callers use for the core log tags of CoreLogTags.

object CoreLogTag {
    val tag: String get() = CoreLogTags.coreTag
}

object CoreTags {
    val coreTag: String get() = CoreLogTags.coreTag

    fun defaultTag(): String = CoreLogTags.coreTag
}

object CoreLogging {
    fun logger(): String = CoreLogTags.coreTag
}

object LogTag {
    fun core(): String = CoreLogTags.coreTag

    fun task(): String = CoreLogTags.taskTag
}

object LogTags {
    fun coreTag(): String = CoreLogTags.coreTag

    fun generalTag(): String = CoreLogTags.generalTag
}

fun coreLogTag(): String = CoreLogTags.coreTag

object ServerUrls {
    fun fromConfig(config: app.core.support.SdkConfig): String = apiBaseUrl(config)
}
