/*
 * Defines the mediation log tags as static strings. Each tag is built once, when the class is
 * initialised, by passing a fixed name to ErrorAttribute.of. The instance getters only return
 * those static fields, so callers can go through INSTANCE or read the fields directly and get the
 * same value.
 */
package ir.tapsell.mediation;

import logging.ErrorAttribute;

public final class LogTags {
    /**
     * No constructor is declared, so the default public one exists, but every instance returns the
     * same static tags.
     */
    public static final LogTags INSTANCE = new LogTags();

    public static final String mediatorTag = ErrorAttribute.of("Mediator");
    public static final String adapterTag = ErrorAttribute.of("Adapter");
    public static final String waterfallTag = ErrorAttribute.of("Waterfall");
    public static final String requestTag = ErrorAttribute.of("Request");
    public static final String showTag = ErrorAttribute.of("Show");
    public static final String reportTag = ErrorAttribute.of("Report");
    public static final String proxyTag = ErrorAttribute.of("Proxy");

    public final String getMediatorTag() {
        return mediatorTag;
    }

    public final String getAdapterTag() {
        return adapterTag;
    }

    public final String getWaterfallTag() {
        return waterfallTag;
    }

    public final String getRequestTag() {
        return requestTag;
    }

    public final String getShowTag() {
        return showTag;
    }

    public final String getReportTag() {
        return reportTag;
    }

    public final String getProxyTag() {
        return proxyTag;
    }
}
