// Stand-in for react-native-svg's Point: a path point in pixels.
package com.horcrux.svg;

class Point {
    final double x;
    final double y;

    Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
