/*
 * Defines the billboard log tags as static strings, each built once at class initialisation by
 * passing a fixed name to ErrorAttribute.of. The getters only return those static fields. Callers
 * can reach the tags either through INSTANCE or by reading the fields directly, and both give the
 * same string.
 */
package ir.tapsell.mediation.billboard;

import logging.ErrorAttribute;

public final class BillboardTags {
    /**
     * The class declares no constructor, so the default public one also exists, but all instances
     * share the static tags.
     */
    public static final BillboardTags INSTANCE = new BillboardTags();

    /**
     * These names are evaluated in declaration order during class initialisation, before any
     * getter can run.
     */
    public static final String billboardTag = ErrorAttribute.of("Billboard");
    public static final String javascriptTag = ErrorAttribute.of("Javascript");
    public static final String playerTag = ErrorAttribute.of("Player");
    public static final String webviewTag = ErrorAttribute.of("Webview");
    public static final String activityTag = ErrorAttribute.of("Activity");
    public static final String drawTag = ErrorAttribute.of("Draw");
    public static final String triggerTag = ErrorAttribute.of("Trigger");
    public static final String eventTag = ErrorAttribute.of("Event");
    public static final String callbackTag = ErrorAttribute.of("Callback");
    public static final String animatorTag = ErrorAttribute.of("Animator");

    public final String getBillboardTag() {
        return billboardTag;
    }

    public final String getJavascriptTag() {
        return javascriptTag;
    }

    public final String getPlayerTag() {
        return playerTag;
    }

    public final String getWebviewTag() {
        return webviewTag;
    }

    public final String getActivityTag() {
        return activityTag;
    }

    public final String getDrawTag() {
        return drawTag;
    }

    public final String getEventTag() {
        return eventTag;
    }

    public final String getCallbackTag() {
        return callbackTag;
    }

    public final String getAnimatorTag() {
        return animatorTag;
    }
}
