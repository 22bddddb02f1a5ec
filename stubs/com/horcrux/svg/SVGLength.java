// Stand-in for react-native-svg's SVGLength: a number or a percentage given by JS.
package com.horcrux.svg;

import com.facebook.react.bridge.Dynamic;

class SVGLength {
    enum UnitType { NUMBER, PERCENTAGE }

    final double value;
    final UnitType unit;

    private SVGLength(double value, UnitType unit) {
        this.value = value;
        this.unit = unit;
    }

    /** A number, "12" or "50%"; null for a JS null. */
    static SVGLength from(Dynamic dynamic) {
        switch (dynamic.getType()) {
            case Number:
                return new SVGLength(dynamic.asDouble(), UnitType.NUMBER);
            case String:
                String text = dynamic.asString().trim();
                if (text.endsWith("%")) {
                    return new SVGLength(Double.parseDouble(text.substring(0, text.length() - 1)), UnitType.PERCENTAGE);
                }
                // Text with a unit such as 12px makes parseDouble throw here, whereas
                // react-native-svg reads px, em, pt and other units.
                return new SVGLength(Double.parseDouble(text), UnitType.NUMBER);
            default:
                return null;
        }
    }
}
