/*
 * Builds the core, task and general log tags once, through ErrorAttribute, as static strings. The
 * getters on INSTANCE return those same strings for callers that use the object form.
 */
package ir.tapsell.mediation.core;

import logging.ErrorAttribute;

public final class CoreLogTags {
    public static final CoreLogTags INSTANCE = new CoreLogTags();

    public static final String coreTag = ErrorAttribute.of("Core");
    public static final String taskTag = ErrorAttribute.of("Task");
    public static final String generalTag = ErrorAttribute.of("General");

    public final String getCoreTag() {
        return coreTag;
    }

    public final String getTaskTag() {
        return taskTag;
    }

    public final String getGeneralTag() {
        return generalTag;
    }
}
