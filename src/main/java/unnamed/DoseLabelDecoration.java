/*
 * Draws dose labels over a chart: each visible marker gets a dot, a leader line and a text box
 * placed near it, clear of other boxes and, where possible, clear of every curve. Marker positions
 * are mapped to screen space, each label text is measured, and each curve is cut to its visible
 * stretch and turned into an interpolator used for collision tests. Boxes are placed one anchor at
 * a time, in the order an index comparator gives, against the boxes already placed. If any label
 * finds no free spot, or more than 60 markers are visible, no label is drawn at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DoseLabelDecoration implements Decoration {
    /**
     * DoseMarker entries in data coordinates; their order fixes which placed box is paired with
     * which marker.
     */
    public final ArrayList labels;
    /**
     * DoubleArrayPair curves; xValues must ascend for the binary searches in draw, and yValues
     * needs an entry at every x index used.
     */
    public final ArrayList curves;

    public DoseLabelDecoration(ArrayList arrayList, ArrayList arrayList2) {
        this.labels = arrayList;
        this.curves = arrayList2;
    }

    /**
     * Works in stages: keep markers inside the visible x-range, measure their labels, clip the
     * curves, place boxes, then draw. Nothing is drawn when no marker is visible, when more than
     * 60 are, or when any label cannot be placed.
     */
    @Override // unnamed.Decoration
    public final void draw(DrawScope drawScope) {
        FloatRect floatRect = drawScope.bounds;
        Density density = drawScope.density;
        ArrayList arrayList = new ArrayList();
        Iterator it = this.labels.iterator();
        while (it.hasNext()) {
            DoseMarker doseMarker = (DoseMarker) it.next();
            Float mappedX = ResourceUtils.mapX(drawScope, doseMarker.x);
            // Markers whose mapped x lies outside the drawing bounds are dropped before any layout
            // work.
            if (!ResourceUtils.isXInBounds(drawScope, mappedX)) {
                mappedX = null;
            }
            MarkerPair markerPair = mappedX != null ? new MarkerPair(doseMarker, mappedX, ResourceUtils.mapY(drawScope, doseMarker.y)) : null;
            if (markerPair != null) {
                arrayList.add(markerPair);
            }
        }
        // With no visible markers or more than 60 of them, draw returns without drawing anything.
        if (!arrayList.isEmpty() && arrayList.size() <= 60) {
            // Anchors keep the order of the visible markers, which later lets each placed box be
            // matched back to its marker by index.
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeFor(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                MarkerPair markerPair2 = (MarkerPair) it2.next();
                DoseMarker doseMarker2 = (DoseMarker) markerPair2.marker;
                float floatValue = ((Number) markerPair2.x).floatValue();
                float floatValue2 = ((Number) markerPair2.y).floatValue();
                // Width and height come from measuring the marker text in its own style; they size
                // every candidate box for this label.
                arrayList2.add(new LabelAnchor(floatValue, floatValue2, TextRenderer.measureWidth(doseMarker2.text, drawScope, doseMarker2.style, 0, 0, 0.0f, 28), TextRenderer.measureHeight(doseMarker2.text, drawScope, doseMarker2.style, 0, 0.0f, 28)));
            }
            // Candidate boxes are tested against the full drawing bounds.
            LabelRect labelRect = new LabelRect(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom);
            // 10 dp is the distance from the anchor to the nearest candidate row; 2 dp is both the
            // spacing between stacked rows and the minimum gap to other boxes.
            float pxToDp = density.toPx(10.0f);
            float pxToDp2 = density.toPx(2.0f);
            // The screen edges of the bounds are mapped back to data x; min and max then hold even
            // if the mapping runs right to left.
            double x = ResourceUtils.mapXToDouble(drawScope, floatRect.left);
            double x2 = ResourceUtils.mapXToDouble(drawScope, floatRect.right);
            double doubleValue = Math.min(x, x2);
            double doubleValue2 = Math.max(x, x2);
            ArrayList arrayList3 = this.curves;
            ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeFor(arrayList3, 10));
            Iterator it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                DoubleArrayPair doubleArrayPair = (DoubleArrayPair) it3.next();
                double[] xValues = doubleArrayPair.xValues;
                // First index whose x is not below the visible minimum, then one point before it.
                int start = 0;
                int high = xValues.length;
                while (start < high) {
                    int mid = start + high >>> 1;
                    if (xValues[mid] < doubleValue) {
                        start = mid + 1;
                        continue;
                    }
                    high = mid;
                }
                // Stepping back one point keeps the segment that enters the view from the left;
                // with xs 0,1,2,3,4 and a minimum of 1.5 the search stops at 2 and start becomes
                // 1.
                if (--start < 0) {
                    start = 0;
                }
                // First index whose x is not below the visible maximum, plus one point after it.
                int end = 0;
                int high2 = xValues.length;
                while (end < high2) {
                    int mid = end + high2 >>> 1;
                    if (xValues[mid] < doubleValue2) {
                        end = mid + 1;
                        continue;
                    }
                    high2 = mid;
                }
                // The +1 makes an exclusive end that still includes the first point at or past the
                // maximum; with a maximum of 2.5 the search gives 3, end becomes 4, and points 1
                // to 3 span the whole view.
                end++;
                if (end > xValues.length) {
                    end = xValues.length;
                }
                IntRange intRange = SQLiteUtil.until(start, end);
                ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeFor(intRange, 10));
                Iterator it4 = intRange.iterator();
                while (((IntProgressionIterator) it4).hasNext) {
                    int nextInt = ((IntIterator) it4).nextInt();
                    // Points are mapped to screen space here, so the interpolators and all later
                    // collision tests work in pixels.
                    Float mappedCurveX = ResourceUtils.mapX(drawScope, xValues[nextInt]);
                    Float mappedCurveY = ResourceUtils.mapY(drawScope, doubleArrayPair.yValues[nextInt]);
                    arrayList5.add(new IndexedWord(mappedCurveX, mappedCurveY));
                }
                // After sorting, the points are split into parallel x and y arrays; the binary
                // search over xs during placement needs xs in ascending order.
                List sortedPoints = ListCopier.sortedWith(arrayList5, new PairComparator((byte) 13));
                int size = sortedPoints.size();
                float[] xs = new float[size];
                for (int i4 = 0; i4 < size; i4++) {
                    xs[i4] = ((Number) ((IndexedWord) sortedPoints.get(i4)).first).floatValue();
                }
                int size2 = sortedPoints.size();
                float[] ys = new float[size2];
                for (int i5 = 0; i5 < size2; i5++) {
                    ys[i5] = ((Number) ((IndexedWord) sortedPoints.get(i5)).second).floatValue();
                }
                arrayList4.add(new PiecewiseLinearInterpolator(xs, ys));
            }
            // Clearance between a box and a curve: the 2 dp gap plus half of a 3 dp curve stroke,
            // so a box stays 2 dp from the stroke's edge, not its centre line.
            float pxToDp3 = density.toPx(3.0f) / 2.0f;
            float pxToDp4 = density.toPx(2.0f) + pxToDp3;
            ArrayList labelRects;
            placement: {
                failed: {
                    if (arrayList2.size() <= 60) {
                        int anchorCount = arrayList2.size();
                        // Boxes are stored by anchor index, so the result lines up with the marker
                        // list even though anchors are handled in sorted order.
                        LabelRect[] placed = new LabelRect[anchorCount];
                        ArrayList placedRects = new ArrayList();
                        // Anchors earlier in this order claim space first, so the order decides
                        // which label gets the preferred spot when two compete.
                        for (Number number : (List<Number>) ListCopier.sortedWith(ListUtils.indices(arrayList2), new IndexComparator(arrayList2, (byte) 2))) {
                            int intValue = number.intValue();
                            LabelAnchor anchor = (LabelAnchor) arrayList2.get(intValue);
                            float width = anchor.width;
                            float boundsRight = labelRect.right;
                            float boundsLeft = labelRect.left;
                            ItemSequence candidates;
                            // A label wider than the bounds gets no candidates, which makes the
                            // whole placement fail below.
                            if (width > boundsRight - boundsLeft) {
                                candidates = EmptyItemSequence.INSTANCE;
                            } else {
                                // Up to three stacked positions below the anchor, then up to three above it.
                                float labelX = SQLiteUtil.clamp(anchor.x - width / 2.0f, boundsLeft, boundsRight - width);
                                // Example for labelX above: anchor x 110, width 40, bounds 0 to
                                // 120 gives clamp(90, 0, 80) = 80, keeping the box inside on the
                                // right.
                                IntRange rowsBelow = SQLiteUtil.until(0, 3);
                                SequenceSource belowSource = new SequenceSource(rowsBelow, (byte) 1);
                                LabelRectFactory belowFactory = new LabelRectFactory(anchor, pxToDp, pxToDp2, labelX, (byte) 0);
                                MappedSequence belowRects = new MappedSequence(belowSource, belowFactory);
                                IntRange rowsAbove = SQLiteUtil.until(0, 3);
                                SequenceSource aboveSource = new SequenceSource(rowsAbove, (byte) 1);
                                LabelRectFactory aboveFactory = new LabelRectFactory(anchor, pxToDp, pxToDp2, labelX, (byte) 1);
                                ItemSequence[] sides = {belowRects, new MappedSequence(aboveSource, aboveFactory)};
                                SequenceSource sideSource = new SequenceSource(sides, (byte) 0);
                                SequenceFunction sequenceFunction = new SequenceFunction((byte) 12);
                                SequenceFunction sequenceFunction2 = new SequenceFunction((byte) 13);
                                FlattenedSequence flattened = new FlattenedSequence(sideSource, sequenceFunction2, sequenceFunction);
                                // Rows that fall outside the bounds are dropped here, so an anchor
                                // near an edge may have fewer than six candidates.
                                RectPredicate insideBounds = new RectPredicate(labelRect, (byte) 3);
                                candidates = new FilteredSequence(flattened, true, insideBounds);
                            }
                            // Each candidate is also checked against boxes placed for earlier
                            // anchors, with the 2 dp gap.
                            PlacedRectPredicate notOverlapping = new PlacedRectPredicate(placedRects, pxToDp2, (byte) 1);
                            FilteredSequence free = new FilteredSequence(candidates, true, notOverlapping);
                            FilteredIterator candidateIterator = new FilteredIterator(free);
                            Object found;
                            // Take the first free position that keeps clear of every curve.
                            search:
                            while (true) {
                                if (!candidateIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = candidateIterator.next();
                                LabelRect candidate = (LabelRect) found;
                                // With no curves the first free candidate is taken at once.
                                if (arrayList4.isEmpty()) {
                                    break;
                                }
                                int curveCount = arrayList4.size();
                                int curveIndex = 0;
                                while (curveIndex < curveCount) {
                                    Object curveItem = arrayList4.get(curveIndex);
                                    curveIndex++;
                                    PiecewiseLinearInterpolator curve = (PiecewiseLinearInterpolator) curveItem;
                                    float[] curveXs = curve.xs;
                                    // The box's x-span is widened by the clearance on both sides
                                    // before the curve is sampled.
                                    float left = candidate.left - pxToDp4;
                                    float right = candidate.right + pxToDp4;
                                    // A curve with no points, or one that does not reach the
                                    // widened span, cannot collide and is skipped.
                                    if (curveXs.length != 0 && !(right < ArrayUtils.first(curveXs)) && !(left > ArrayUtils.last(curveXs))) {
                                        // The curve's y-range over the span comes from
                                        // interpolated values at both ends, clamped to the curve's
                                        // extent, plus every vertex inside the span; if
                                        // interpolate is linear between vertices, these samples
                                        // hold its true minimum and maximum.
                                        float startY = curve.interpolate(SQLiteUtil.clamp(left, ArrayUtils.first(curveXs), ArrayUtils.last(curveXs)));
                                        float minY = Math.min(Float.POSITIVE_INFINITY, startY);
                                        float maxY = Math.max(Float.NEGATIVE_INFINITY, startY);
                                        float endY = curve.interpolate(SQLiteUtil.clamp(right, ArrayUtils.first(curveXs), ArrayUtils.last(curveXs)));
                                        minY = Math.min(minY, endY);
                                        maxY = Math.max(maxY, endY);
                                        // Binary search for the first vertex at or right of left;
                                        // the loop below then walks vertices while x stays within
                                        // right.
                                        int pointIndex = 0;
                                        int high = curveXs.length;
                                        while (pointIndex < high) {
                                            int mid = pointIndex + high >>> 1;
                                            if (curveXs[mid] < left) {
                                                pointIndex = mid + 1;
                                                continue;
                                            }
                                            high = mid;
                                        }
                                        for (; pointIndex < curveXs.length && curveXs[pointIndex] <= right; pointIndex++) {
                                            float y = curve.ys[pointIndex];
                                            minY = Math.min(minY, y);
                                            maxY = Math.max(maxY, y);
                                        }
                                        // The ranges overlap when the curve's y-span meets the box
                                        // widened vertically by the clearance; top is the smaller
                                        // screen y. A hit moves on to the next candidate.
                                        if (minY <= candidate.bottom + pxToDp4 && maxY >= candidate.top - pxToDp4) {
                                            continue search;
                                        }
                                    }
                                }
                                // Reached only when no curve collides, so found is the accepted
                                // box.
                                break;
                            }
                            LabelRect chosen = (LabelRect) found;
                            // When every free candidate touches a curve, the first free one is
                            // used anyway: clearing curves is preferred, but boxes must never
                            // overlap.
                            if (chosen == null) {
                                chosen = (LabelRect) SequenceUtils.firstOrNull(free);
                                if (chosen == null) {
                                    // With no free candidate at all, placement fails and
                                    // labelRects ends up null, so no label is drawn.
                                    break failed;
                                }
                            }
                            placed[intValue] = chosen;
                            placedRects.add(chosen);
                        }
                        labelRects = new ArrayList(anchorCount);
                        for (int i6 = 0; i6 < anchorCount; i6++) {
                            labelRects.add(placed[i6]);
                        }
                        break placement;
                    }
                }
                labelRects = null;
            }
            // Drawing happens only when every anchor received a box.
            if (labelRects != null) {
                Paint createPaint = ComposeUtils.createPaint();
                createPaint.setStrokeWidth(density.toPx(1.0f));
                // Dot radius is half the 5 dp dot size; line and dot share the marker's color set
                // in the loop.
                float dotRadius = density.toPx(5.0f) / 2.0f;
                // Pairs by position, the i-th visible marker with the i-th box, which holds
                // because boxes were stored by anchor index.
                ArrayList zip = ListCopier.zip(arrayList, labelRects);
                Iterator it7 = zip.iterator();
                while (it7.hasNext()) {
                    IndexedWord pair = (IndexedWord) it7.next();
                    MarkerPair markerPair3 = (MarkerPair) pair.first;
                    LabelRect labelRect2 = (LabelRect) pair.second;
                    DoseMarker doseMarker3 = (DoseMarker) markerPair3.marker;
                    float floatValue3 = ((Number) markerPair3.x).floatValue();
                    float floatValue4 = ((Number) markerPair3.y).floatValue();
                    createPaint.setColor(doseMarker3.color);
                    float f9 = labelRect2.left;
                    float f10 = labelRect2.top;
                    float f11 = labelRect2.bottom;
                    float f12 = labelRect2.right;
                    // The leader ends at the box point nearest the marker horizontally: marker x
                    // clamped into the box's span.
                    float leaderX = SQLiteUtil.clamp(floatValue3, f9, f12);
                    // A box whose bottom is at or above the marker is joined at its bottom edge,
                    // otherwise at its top; marker y 200 with a box from 150 to 180 gives 180.
                    float leaderY = f11 <= floatValue4 ? f11 : f10;
                    // Offsets are packed as the raw float bits of x (high) and y (low).
                    long labelOffset = (long) Float.floatToRawIntBits(leaderX) << 32 | Float.floatToRawIntBits(leaderY) & 0xffffffffL;
                    long markerOffset = (long) Float.floatToRawIntBits(floatValue3) << 32 | Float.floatToRawIntBits(floatValue4) & 0xffffffffL;
                    drawScope.canvas.drawLine(markerOffset, labelOffset, createPaint);
                    drawScope.canvas.drawCircle(dotRadius, markerOffset, createPaint);
                    // Text is centred on the box's midpoint on both axes.
                    TextRenderer.drawText(doseMarker3.text, drawScope, doseMarker3.style, (labelRect2.left + f12) / 2.0f, (f10 + f11) / 2.0f, null, null, 0, 0, 0.0f, 496);
                }
            }
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoseLabelDecoration)) {
            return false;
        }
        DoseLabelDecoration doseLabelDecoration = (DoseLabelDecoration) obj;
        // Equality rests on the two lists; the size terms compare each fixed dp value with itself.
        return this.labels.equals(doseLabelDecoration.labels) && this.curves.equals(doseLabelDecoration.curves) && Dp.floatsEqual(5.0f, 5.0f) && Dp.floatsEqual(10.0f, 10.0f) && Dp.floatsEqual(1.0f, 1.0f) && Dp.floatsEqual(2.0f, 2.0f) && Dp.floatsEqual(3.0f, 3.0f);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constants are the float bits of 5, 10, 1, 2 and 3.
        int i = this.labels.hashCode() * 31;
        // Folds the fields with the usual multiply-by-31 step; int overflow wraps, which a hash
        // tolerates.
        return (((((this.curves.hashCode() + i) * 31 + 1084227584) * 31 + 1092616192) * 31 + 1065353216) * 31 + 1073741824) * 31
                + 1077936128;
    }

    /**
     * The printed sizes are the constants draw uses: 5 dp dot, 10 dp leader offset, 1 dp line
     * width, 2 dp gap and 3 dp curve width.
     */
    public final String toString() {
        String s = Dp.toDisplayString(5.0f);
        String s1 = Dp.toDisplayString(10.0f);
        String s2 = Dp.toDisplayString(1.0f);
        String s3 = Dp.toDisplayString(2.0f);
        String s4 = Dp.toDisplayString(3.0f);
        StringBuilder sb = new StringBuilder("DoseLabelDecoration(markers=");
        sb.append(this.labels);
        sb.append(", curves=");
        sb.append(this.curves);
        sb.append(", dotSize=");
        sb.append(s);
        sb.append(", leaderLength=");
        sb.append(s1);
        sb.append(", leaderThickness=");
        sb.append(s2);
        sb.append(", gap=");
        sb.append(s3);
        sb.append(", curveThickness=");
        sb.append(s4);
        sb.append(")");
        return sb.toString();
    }
}
