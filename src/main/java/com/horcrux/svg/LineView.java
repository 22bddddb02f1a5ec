/*
 * Turns four SVGLength coordinates into a two-point path: each setter parses a Dynamic prop and
 * calls invalidate, and getPath later resolves x values with relativeOnWidth and y values with
 * relativeOnHeight before drawing a move and a line.
 */
package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;

/**
 * View that renders an SVG line from (x1, y1) to (x2, y2).
 */
class LineView extends RenderableView {
    private SVGLength x1;
    private SVGLength x2;
    private SVGLength y1;
    private SVGLength y2;

    public LineView(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    Path getPath(Canvas canvas, Paint paint) {
        Path path = new Path();

        double x1 = relativeOnWidth(this.x1);
        double y1 = relativeOnHeight(this.y1);
        double x2 = relativeOnWidth(this.x2);
        double y2 = relativeOnHeight(this.y2);

        // The doubles are narrowed to float here, while the element points keep full double
        // precision.
        path.moveTo((float) x1, (float) y1);
        path.lineTo((float) x2, (float) y2);

        // The elements list is replaced on every call rather than appended to, so it always holds
        // exactly the move and line entries of the path just built.
        elements = new ArrayList<>();
        elements.add(new PathElement(ElementType.kCGPathElementMoveToPoint, new Point[]{new Point(x1, y1)}));
        elements.add(new PathElement(ElementType.kCGPathElementAddLineToPoint, new Point[]{new Point(x2, y2)}));

        return path;
    }

    public void setX1(Dynamic x1) {
        this.x1 = SVGLength.from(x1);
        invalidate();
    }

    public void setX2(Dynamic x2) {
        this.x2 = SVGLength.from(x2);
        invalidate();
    }

    public void setY1(Dynamic y1) {
        this.y1 = SVGLength.from(y1);
        invalidate();
    }

    public void setY2(Dynamic y2) {
        this.y2 = SVGLength.from(y2);
        invalidate();
    }
}
