// Stand-in for react-native-svg's RenderableView: the base of the shape views, reduced to what LineView calls.
package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;

abstract class RenderableView extends View {
    ArrayList<PathElement> elements;

    RenderableView(ReactContext reactContext) {
        super(reactContext);
    }

    abstract Path getPath(Canvas canvas, Paint paint);

    double relativeOnWidth(SVGLength length) {
        return relativeOn(length, getWidth());
    }

    double relativeOnHeight(SVGLength length) {
        return relativeOn(length, getHeight());
    }

    /** Percentages take a share of the drawn size; plain numbers are scaled by the screen density. */
    private double relativeOn(SVGLength length, double size) {
        if (length == null) {
            return 0;
        }
        if (length.unit == SVGLength.UnitType.PERCENTAGE) {
            return length.value / 100 * size;
        }
        return length.value * getResources().getDisplayMetrics().density;
    }
}
