/*
 * Holds the React Native platform tag, built once from ErrorAttribute.of and returned by its
 * getter.
 */
package ir.tapsell.mediation;

import logging.ErrorAttribute;

public final class PlatformTags {

    public static final PlatformTags INSTANCE = new PlatformTags();

    public static final String reactNativeTag = ErrorAttribute.of("ReactNative");

    public final String getReactNativeTag() {
        return reactNativeTag;
    }
}
