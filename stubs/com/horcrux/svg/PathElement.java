// Stand-in for react-native-svg's PathElement: one step of a drawn path and its points.
package com.horcrux.svg;

class PathElement {
    final ElementType type;
    final Point[] points;

    PathElement(ElementType type, Point[] points) {
        this.type = type;
        this.points = points;
    }
}
