// Stand-in for react-native-svg's ElementType: the kinds of path steps LineView emits.
package com.horcrux.svg;

/**
 * react-native-svg also has quad curve, cubic curve and close-subpath kinds.
 */
enum ElementType {
    kCGPathElementMoveToPoint,
    kCGPathElementAddLineToPoint,
}
