/*
 * Path command that holds a verb character and its float operands. A copy constructor passes
 * another node's operands through ArraysHelper.copyOf. A static helper appends an elliptical arc
 * to an Android Path: it maps both endpoints into the unit-circle space of the ellipse and finds
 * the center. It then computes the start and sweep angles and emits one cubic for each eighth of a
 * turn or less.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathNode {
    public char verb;
    public final float[] points;

    public PathNode(char verb, float[] points) {
        this.verb = verb;
        this.points = points;
    }

    public PathNode(PathNode other) {
        this.verb = other.verb;
        float[] otherPoints = other.points;
        this.points = ArraysHelper.copyOf(otherPoints, otherPoints.length);
    }

    // Approximates an elliptical arc with a sequence of cubic Bezier segments.
    public static void arcToBezier(Path path, float startX, float startY, float endX, float endY, float radiusX,
            float radiusY, float rotationDegrees, boolean largeArc, boolean sweep) {
        double rotation = Math.toRadians(rotationDegrees);
        double cosRotation = Math.cos(rotation);
        double sinRotation = Math.sin(rotation);
        double currentX = startX;
        double currentY = startY;
        double rx = radiusX;
        // Endpoints are rotated by −rotation and divided by the radii, so in this primed space the
        // ellipse becomes a unit circle.
        double startXPrime = (currentY * sinRotation + currentX * cosRotation) / rx;
        double ry = radiusY;
        double startYPrime = (currentY * cosRotation + -startX * sinRotation) / ry;
        double endYValue = endY;
        double endXPrime = (endYValue * sinRotation + endX * cosRotation) / rx;
        double endYPrime = (endYValue * cosRotation + -endX * sinRotation) / ry;
        double deltaX = startXPrime - endXPrime;
        double deltaY = startYPrime - endYPrime;
        double midX = (startXPrime + endXPrime) / 2.0;
        double midY = (startYPrime + endYPrime) / 2.0;
        double distanceSquared = deltaY * deltaY + deltaX * deltaX;
        // Identical endpoints draw nothing; the method returns without touching the path.
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // For a unit circle the center lies sqrt(1 − d²/4) from the chord midpoint, which equals
        // factor·d. The discriminant is negative when the chord d is longer than the diameter 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Radii are scaled by d / 1.99999 and the call retries, so the new primed chord is
            // 1.99999 and just fits. For example, chord 4 scales the radii by about 2.00001.
            float scale = (float) (Math.sqrt(distanceSquared) / 1.99999);
            arcToBezier(path, startX, startY, endX, endY, radiusX * scale, scale * radiusY, rotationDegrees,
                    largeArc, sweep);
            return;
        }
        double factor = Math.sqrt(discriminant);
        double offsetX = factor * deltaX;
        double offsetY = factor * deltaY;
        double centerX;
        double centerY;
        // The choice of side of the chord for the center, together with the sweep fix below,
        // covers the four large-arc and sweep combinations.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(startYPrime - centerY, startXPrime - centerX);
        double sweepAngle = Math.atan2(endYPrime - centerY, endXPrime - centerX) - startAngle;
        // A full turn is added or removed when the sign of the sweep disagrees with the sweep
        // flag; for example, −π/2 with sweep true becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // The center is scaled back by the radii and rotated back into path coordinates.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double arcCenterX = scaledCenterX * cosRotation - scaledCenterY * sinRotation;
        double arcCenterY = scaledCenterY * cosRotation + scaledCenterX * sinRotation;
        // Each segment spans at most π/4; for example, a sweep of 3π/2 gives 6 segments.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negativeRx = -rx;
        double negativeRxCos = negativeRx * cosTheta;
        double rySin = ry * sinTheta;
        // derivativeX and derivativeY are the tangent of the rotated ellipse point with respect to
        // the angle, taken at the start angle.
        double derivativeX = negativeRxCos * sinStart - rySin * cosStart;
        double negativeRxSin = negativeRx * sinTheta;
        double ryCos = ry * cosTheta;
        double segmentAngle = sweepAngle / segments;
        double derivativeY = cosStart * ryCos + sinStart * negativeRxSin;
        int segment = 0;
        while (segment < segments) {
            double angle = startAngle + segmentAngle;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double nextX = rx * cosTheta * cosAngle + arcCenterX - rySin * sinAngle;
            double nextY = ryCos * sinAngle + (rx * sinTheta * cosAngle + arcCenterY);
            double nextDerivativeX = negativeRxCos * sinAngle - rySin * cosAngle;
            double nextDerivativeY = cosAngle * ryCos + sinAngle * negativeRxSin;
            double delta = angle - startAngle;
            double tanHalf = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha = sin(δ)·(sqrt(4 + 3·tan²(δ/2)) − 1)/3 sets how far the control points lie
            // along the tangents, so the cubic matches the arc's end points and end tangents.
            double alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            // The first control point lies alpha along the start tangent from the current point;
            // the second lies alpha back along the end tangent from the next point.
            path.cubicTo((float) (derivativeX * alpha + currentX), (float) (derivativeY * alpha + currentY),
                    (float) (nextX - alpha * nextDerivativeX), (float) (nextY - alpha * nextDerivativeY),
                    (float) nextX, (float) nextY);
            // The end point, angle and tangent become the start of the next segment, so
            // consecutive cubics join with matching tangents.
            segment++;
            currentY = nextY;
            startAngle = angle;
            derivativeY = nextDerivativeY;
            currentX = nextX;
            derivativeX = nextDerivativeX;
        }
    }
}
