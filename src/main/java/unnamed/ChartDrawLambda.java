/*
 * Runs one of two jobs chosen by mode. Mode 0 is a chart draw pass: from the draw scope's packed
 * size it lays out the plot rectangle, the axis strips and the legend area. It then fits zoom
 * range and scroll position to the new layout and draws decorators, axes, the chart layer and
 * legend rows in under-chart, chart, over-chart order. Any other mode fills a lazy list with the
 * medicine, dose-unit warning, heading, empty-list guidance and reminder row items of a form. The
 * eight constructor objects are cast differently in each branch, so callers must pass them in the
 * order the chosen branch expects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ChartDrawLambda implements Function1 {
    /**
     * 0 selects the chart draw pass, and every other value selects the lazy list builder.
     */
    public final byte mode;
    /**
     * These untyped slots are shared by both branches. In mode 0 they hold the state flow,
     * padding, chart model, zoom handler, scroll handler, frame, coroutine scope and key holder,
     * in that order. Otherwise they hold the remove block, the form state and six callbacks.
     */
    public final Object stateHolder;
    public final Object scaleState;
    public final Object chartState;
    public final Object zoomState;
    public final Object sizeState;
    public final Object scrollState;
    public final Object menuState;
    public final Object scope;

    public ChartDrawLambda(Object stateHolder, Object scaleState, Object chartState, Object zoomState,
                           Object sizeState, Object scrollState, Object menuState, Object scope, byte mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.scaleState = scaleState;
        this.chartState = chartState;
        this.zoomState = zoomState;
        this.sizeState = sizeState;
        this.scrollState = scrollState;
        this.menuState = menuState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;

        Object scope = this.scope;
        Object menuState = this.menuState;
        Object scrollState = this.scrollState;
        Object sizeState = this.sizeState;
        Object zoomState = this.zoomState;
        Object chartState = this.chartState;
        Object scaleState = this.scaleState;
        Object stateHolder = this.stateHolder;

        switch (mode) {
            case 0: {
                // The casts follow the mode 0 slot layout, and a lambda built with the other
                // layout fails here with ClassCastException.
                ProgressFlow stateFlow = (DerivedState) stateHolder;
                Padding padding = (Padding) scaleState;
                ChartModel chartModel = (ChartModel) chartState;
                ReminderSource zoomHandler = (ReminderSource) zoomState;
                ScrollHandler scrollHandler = (ScrollHandler) sizeState;
                ChartFrame frame = (ChartFrame) scrollState;

                CoroutineScope scopeNode = (CoroutineScope) menuState;
                KeyHolder keyHolder = (KeyHolder) scope;

                ChartDrawScope drawScope = (ChartDrawScope) input;
                drawScope.getClass();
                // An empty size skips all layout and drawing and returns Unit without touching any
                // state.
                if (!ComposeForwarders.isEmptySize(drawScope.packedSize())) {
                    // The high 32 bits of the packed size hold the width, the low 32 bits the height
                    ((ChartStateData) stateFlow.getValue()).width = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32L));
                    ((ChartStateData) stateFlow.getValue()).packedSize = drawScope.packedSize();
                    // Padding starts each frame at zero, so the in-place multiplication by zoom
                    // further down acts on this frame's values rather than on the previous frame's
                    // scaled ones.
                    padding.spacing = 0.0f;
                    padding.scalableStart = 0.0f;
                    padding.scalableEnd = 0.0f;
                    padding.unscalableStart = 0.0f;
                    padding.unscalableEnd = 0.0f;

                    // axisOffset is the height kept free below the bottom axis strip, which the
                    // decorations bounds later take as the legend area.
                    Layer layer = (Layer) stateFlow.getValue();
                    long size = drawScope.packedSize();
                    chartModel.getClass();
                    LinkedHashMap series = chartModel.series;
                    Axes axes = chartModel.axes;
                    Decorations decorations = chartModel.decorations;

                    layer.getClass();
                    float axisOffset = chartModel.axisOffset(layer, padding);
                    // chartHeight comes from the low half of the packed size. innerHeight then
                    // removes the top and bottom bounds and the axis offset, for example 600 - (8
                    // + 30) - 20 = 542.
                    int packedLow = (int) (size & 0xFFFFFFFFL);
                    float chartHeight = Float.intBitsToFloat(packedLow);

                    Bounds bounds = chartModel.bounds;
                    float innerHeight = chartHeight - (bounds.top + bounds.bottom) - axisOffset;

                    // The chart model, each axis item and each series value get drawOffset with
                    // the same inner height, in that order, before the plot rectangle is fixed.
                    List allItems = CollectionsKt.createListBuilder();
                    allItems.add(chartModel);
                    allItems.addAll(axes.items);
                    allItems.addAll(series.values());

                    ListIterator iterator = CollectionsKt.build(allItems).listIterator(0);
                    while (iterator.hasNext()) {
                        LayerRenderer element = (LayerRenderer) iterator.next();
                        element.drawOffset(layer, bounds, innerHeight, layer.frame());
                    }

                    // Horizontal edges swap with layout direction. In LTR the plot starts after
                    // bounds.start and ends bounds.end before the right edge, and in RTL the
                    // reverse holds. Example in LTR with width 1000, height 600, start 40, end 10,
                    // top 8, bottom 30 and axis offset 20: plotRect is (40, 8, 990, 550).
                    float left = layer.isLtr() ? bounds.start : bounds.end;
                    float top = bounds.top;
                    int packedHighBits = (int) (size >> 32L);
                    float chartWidth = Float.intBitsToFloat(packedHighBits);
                    float horizontalPadding = layer.isLtr() ? bounds.end : bounds.start;
                    float right = chartWidth - horizontalPadding;
                    float bottom = Float.intBitsToFloat(packedLow) - bounds.bottom - axisOffset;
                    chartModel.plotRect = new FloatRect(left, top, right, bottom);

                    axes.getClass();
                    Map labels = axes.labels;

                    // Each axis marker gets the strip beside the plot on its own side. Start and
                    // end span the plot's top to bottom in the side margins, top spans the plot
                    // width above it, and bottom takes the bounds.bottom strip just under the
                    // plot. In RTL the start and end strips trade sides.
                    Marker startMarker = axes.startAxis();
                    if (startMarker != null) {
                        Float markerLeft = layer.isLtr() ? 0.0f : Float.intBitsToFloat(packedHighBits) - bounds.start;
                        Float markerTop = top;
                        startMarker.set(markerLeft, markerTop,
                                layer.isLtr() ? bounds.start + 0.0f : Float.intBitsToFloat(packedHighBits), bottom);
                    }
                    Marker topMarker = axes.topAxis();
                    if (topMarker != null) {
                        topMarker.set(layer.isLtr() ? bounds.start : bounds.end, 0.0f,
                                Float.intBitsToFloat(packedHighBits) - (layer.isLtr() ? bounds.end : bounds.start), bounds.top);
                    }
                    Marker endMarker = axes.endAxis();
                    if (endMarker != null) {
                        endMarker.set(layer.isLtr() ? Float.intBitsToFloat(packedHighBits) - bounds.end : 0.0f, top,
                                layer.isLtr() ? Float.intBitsToFloat(packedHighBits) : bounds.end + 0.0f, bottom);
                    }
                    Marker bottomMarker = axes.bottomAxis();
                    if (bottomMarker != null) {
                        bottomMarker.set(layer.isLtr() ? bounds.start : bounds.end, bottom,
                                Float.intBitsToFloat(packedHighBits) - (layer.isLtr() ? bounds.end : bounds.start), bottom + bounds.bottom);
                    }

                    // Axes are laid out in start, top, end, bottom order, each given the rects of
                    // the other three axes, with null for absent ones. The argument order differs
                    // per call: end receives (top, start, bottom) and bottom receives (top, end,
                    // start).
                    Axis startAxis = axes.startAxis();
                    if (startAxis != null) {
                        Axis topAxis = axes.topAxis();
                        FloatRect topRect = topAxis != null ? topAxis.rect : null;
                        Axis endAxis = axes.endAxis();
                        FloatRect endRect = endAxis != null ? endAxis.rect : null;
                        Axis bottomAxis = axes.bottomAxis();
                        startAxis.layout(topRect, endRect, bottomAxis != null ? bottomAxis.rect : null);
                    }
                    Axis topAxis = axes.topAxis();
                    if (topAxis != null) {
                        Axis startAxis2 = axes.startAxis();
                        FloatRect startRect = startAxis2 != null ? startAxis2.rect : null;
                        Axis endAxis2 = axes.endAxis();
                        FloatRect endRect = endAxis2 != null ? endAxis2.rect : null;
                        Axis bottomAxis2 = axes.bottomAxis();
                        topAxis.layout(startRect, endRect, bottomAxis2 != null ? bottomAxis2.rect : null);
                    }
                    Axis endAxis = axes.endAxis();
                    if (endAxis != null) {
                        Axis topAxis2 = axes.topAxis();
                        FloatRect topRect = topAxis2 != null ? topAxis2.rect : null;
                        Axis startAxis2 = axes.startAxis();
                        FloatRect startRect = startAxis2 != null ? startAxis2.rect : null;
                        Axis bottomAxis2 = axes.bottomAxis();
                        endAxis.layout(topRect, startRect, bottomAxis2 != null ? bottomAxis2.rect : null);
                    }
                    Axis bottomAxis = axes.bottomAxis();
                    if (bottomAxis != null) {
                        Axis topAxis2 = axes.topAxis();
                        FloatRect topRect = topAxis2 != null ? topAxis2.rect : null;
                        Axis endAxis2 = axes.endAxis();
                        FloatRect endRect = endAxis2 != null ? endAxis2.rect : null;
                        Axis startAxis2 = axes.startAxis();
                        bottomAxis.layout(topRect, endRect, startAxis2 != null ? startAxis2.rect : null);
                    }

                    // The legend area spans the full width directly below the bottom axis strip,
                    // and its height equals the axis offset. With the numbers above it covers y
                    // 580 to 600.
                    if (decorations != null) {
                        decorations.setBounds(0, chartModel.plotRect.bottom + bounds.bottom, Float.intBitsToFloat(packedHighBits),
                                chartModel.plotRect.bottom + bounds.bottom + axisOffset);
                    }

                    // Zoom, scroll and all drawing happen only when the plot rectangle has area.
                    // Otherwise the frame ends after layout and the menu cache is left as it was.
                    if (!chartModel.plotRect.isEmpty()) {
                        Layer layer2 = (Layer) stateFlow.getValue();
                        FloatRect plotRect = chartModel.plotRect;
                        FloatHolder scroll = scrollHandler.scroll;
                        FloatHolder maxScroll = scrollHandler.maxScroll;

                        scroll.getFloat();
                        FloatHolder zoom = zoomHandler.zoom;
                        MonthStateHolder zoomRange = zoomHandler.zoomRange;

                        layer2.getClass();
                        plotRect.getClass();
                        // The zoom handler receives this frame's layer, padding and plot rectangle
                        // before its min, max and initial zoom rules are evaluated with the same
                        // values.
                        zoomHandler.layer = layer2;
                        zoomHandler.padding = padding;
                        zoomHandler.bounds = plotRect;

                        float minZoom = zoomHandler.minZoom.compute(layer2, padding, plotRect);
                        float maxZoom = zoomHandler.maxZoom.compute(layer2, padding, plotRect);
                        // The negated comparison also throws when either factor is NaN, since any
                        // comparison with NaN is false.
                        if (!(maxZoom >= minZoom)) {
                            throw new IllegalArgumentException(
                                    ("The zoom factor produced by `maxZoom` (" + maxZoom
                                            + ") must be no smaller than that produced by `minZoom` (" + minZoom + ").")
                                            .toString());
                        }
                        FloatRange newRange = new FloatRange(minZoom, maxZoom);
                        // A changed allowed range is stored, and the current zoom is set again
                        // against the new limits. While zoomed is false, the initial zoom is
                        // recomputed and applied every frame.
                        if (!newRange.equals((ValueRange) zoomRange.getValue())) {
                            zoomRange.setValue(newRange);
                            zoomHandler.setZoom(zoom.getFloat());
                        }
                        if (!zoomHandler.zoomed) {
                            zoomHandler.setZoom(zoomHandler.initialZoom.compute(layer2, padding, plotRect));
                        }

                        float zoomValue = zoom.getFloat();
                        // Only spacing and the scalable start and end paddings follow the zoom,
                        // while the unscalable ones are written back unchanged. Example: spacing
                        // 10 at zoom 1.5 becomes 15.
                        float scaledSpacing = padding.spacing * zoomValue;
                        float scaledStart = padding.scalableStart * zoomValue;
                        float scaledEnd = zoomValue * padding.scalableEnd;
                        float unscalableStart = padding.unscalableStart;
                        float unscalableEnd = padding.unscalableEnd;
                        padding.spacing = scaledSpacing;
                        padding.scalableStart = scaledStart;
                        padding.scalableEnd = scaledEnd;
                        padding.unscalableStart = unscalableStart;
                        padding.unscalableEnd = unscalableEnd;

                        Layer layer3 = (Layer) stateFlow.getValue();
                        FloatRect plotRect3 = chartModel.plotRect;
                        layer3.getClass();
                        plotRect3.getClass();
                        scrollHandler.layer = layer3;
                        scrollHandler.padding = padding;
                        scrollHandler.bounds = plotRect3;
                        float currentScroll = scroll.getFloat();
                        // Max scroll depends on the plot width and the zoomed padding. When it
                        // changes, scrolling again to the current value refits the position to the
                        // new limit.
                        float newMaxScroll = ScrollMath.maxScroll(layer3, plotRect3.right - plotRect3.left, padding);
                        if (newMaxScroll != maxScroll.getFloat()) {
                            maxScroll.setFloat(newMaxScroll);
                            scrollHandler.scrollTo(scrollHandler.scroll.getFloat());
                        }
                        Extent extent = layer3.extent();
                        ZoomSnapshot prev = scrollHandler.lastSnapshot;
                        MeasureContext measureContext;
                        // On the first frame the scroll jumps to the computed initial scroll and
                        // the handler is marked initialized. Later frames adjust the scroll only
                        // when a snapshot exists, its spacing and the new extent length are
                        // non-zero, and the extent start or length changed.
                        if (!scrollHandler.initialized) {
                            scrollHandler.scrollTo(scrollHandler.initialScroll.compute(layer3, padding, plotRect3, maxScroll.getFloat()));
                            scrollHandler.initialized = true;
                            measureContext = layer3;
                        } else if (prev != null) {
                            double prevLength = prev.rangeLength;
                            double prevStart = prev.rangeStart;
                            measureContext = layer3;
                            float prevSpacing = prev.spacing;
                            // Keep the same x value at the start of the visible area when the range changes
                            if (prevSpacing != 0.0f && extent.length() != 0.0D && (extent.start() != prevStart || extent.length() != prevLength)) {
                                // This line recovers the x value at the old scroll, and the
                                // scrollTo call turns it into a scroll for the new extent.
                                // Example: scroll 100, scale 1, offset 0, spacing 10, length 1 and
                                // start 0 give x 10. A new start of 5 with length 1 and the same
                                // spacing then gives scroll (10 - 5) / 1 * 10 = 50.
                                double newStart = (prev.scale * currentScroll - prev.startOffset) / prevSpacing * prevLength + prevStart;
                                float scale = measureContext.scale();
                                float paddingOffset = padding.startOffset();
                                scrollHandler.scrollTo(((float) ((newStart - extent.start()) / extent.length()) * padding.spacing + paddingOffset) * scale);
                            }
                        } else {
                            measureContext = layer3;
                        }
                        // The snapshot is rewritten every frame, so the next frame compares
                        // against this frame's extent, spacing, start offset and scale.
                        scrollHandler.lastSnapshot = new ZoomSnapshot(extent.start(), extent.length(), padding.spacing, padding.startOffset(), measureContext.scale());

                        SlotKey[] keys = ChartKeys.PROPERTIES;
                        SlotKey key = keys[0];
                        keyHolder.getClass();
                        key.getClass();
                        // A frame that differs from the one in the key holder launches a recompute
                        // coroutine on the scope with the scroll handler and the frame. Storing
                        // the frame afterwards means the launch happens once per new frame, not on
                        // every draw.
                        if (!Intrinsics.areEqual(frame, (ChartFrame) keyHolder.value)) {
                            BuildersKt.launch(scopeNode, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    new ChartFrameRecompute(scrollHandler, frame, null, (byte) 14));
                            keys[0].getClass();
                            keyHolder.value = frame;
                        }

                        // Draw the frame
                        Layer drawLayer = (Layer) stateFlow.getValue();
                        Measurement measurement = drawScope.measurable().measurement();
                        FloatRect drawPlotRect = chartModel.plotRect;
                        float drawScroll = scroll.getFloat();
                        float drawZoom = zoomHandler.zoom.getFloat();
                        SizeCaptor sizeCaptor = new SizeCaptor(drawScope);

                        drawLayer.getClass();
                        measurement.getClass();
                        drawPlotRect.getClass();

                        // One drawing context carries the layer, measurement, plot rectangle,
                        // zoomed padding, scroll and zoom to every decorator, axis and chart draw
                        // below.
                        ChartDrawing drawing = new ChartDrawing(drawLayer, measurement, drawPlotRect, padding, drawScroll, drawZoom, sizeCaptor);

                        LinkedHashMap legendDrawers = chartModel.legendDrawers;

                        LinkedHashMap orderedEntries = chartModel.orderedEntries;
                        Iterable decorators = chartModel.decorators;
                        Iterator decoratorIter = decorators.iterator();
                        while (decoratorIter.hasNext()) {
                            Decorator decorator = (Decorator) decoratorIter.next();
                            decorator.drawUnder(drawing);
                        }

                        ArrayList axisList = axes.items;
                        int axisCount = axisList.size();
                        int i = 0;
                        while (i < axisCount) {
                            Axis axis = (Axis) axisList.get(i);
                            i++;
                            // Each axis is prepared with the label binding stored under its
                            // position. MapsKt.getValue throws NoSuchElementException when a
                            // position has no binding.
                            axis.prepare(drawing, (Binding) MapsKt.getValue(labels, axis.position()));
                        }

                        int axisCount2 = axisList.size();
                        i = 0;
                        while (i < axisCount2) {
                            Axis axis = (Axis) axisList.get(i);
                            i++;
                            axis.drawUnderChart(drawing, labels);
                        }

                        ChartDataMigrationSpec defaultSpec = ChartModel.DEFAULT_SPEC;
                        int legendIndex = 0;
                        // The chart is drawn into a separate layer. beginLayer returns a handle
                        // and a measurement that stands in for the drawing's own while drawChart
                        // runs, and the saved measurement is put back before the layer is
                        // composited at drawLayer.
                        Pair layerPair = Pairs.beginLayer(drawing, defaultSpec);
                        Handle layerHandle = (Handle) layerPair.getFirst();
                        Measurement layerMeasurement = (Measurement) layerPair.getSecond();
                        layerMeasurement.getClass();
                        Measurement savedMeasurement = drawing.measurement;
                        drawing.measurement = layerMeasurement;

                        ChartFrame chartFrame = drawing.chart.frame();

                        RenderState renderState = chartModel.renderState;
                        renderState.getClass();
                        renderState.context = drawing;
                        chartModel.drawChart(chartFrame, renderState);

                        savedMeasurement.getClass();
                        drawing.measurement = savedMeasurement;

                        orderedEntries.getClass();
                        // The ordered entries are copied into pairs, sorted and reinserted after
                        // clear. Because the map is a LinkedHashMap, iteration then follows the
                        // sorted order. Empty and single-entry maps skip building an ArrayList.
                        int mapSize = orderedEntries.size();
                        List entries = CollectionsKt.emptyList();
                        if (mapSize != 0) {
                            Iterator entryIter = orderedEntries.entrySet().iterator();
                            if (entryIter.hasNext()) {
                                Map.Entry firstEntry = (Map.Entry) entryIter.next();
                                if (!entryIter.hasNext()) {
                                    entries = CollectionsKt.listOf(new Pair(firstEntry.getKey(), firstEntry.getValue()));
                                } else {
                                    ArrayList arr = new ArrayList(orderedEntries.size());
                                    arr.add(new Pair(firstEntry.getKey(), firstEntry.getValue()));
                                    do {
                                        Map.Entry e2 = (Map.Entry) entryIter.next();
                                        arr.add(new Pair(e2.getKey(), e2.getValue()));
                                    } while (entryIter.hasNext());
                                    entries = arr;
                                }
                            }
                        }
                        List sorted = CollectionsKt.sortedWith(entries, new EntryComparator((byte) 7));
                        orderedEntries.clear();
                        MapsKt.putAll(orderedEntries, (Iterable) sorted);

                        Iterator mainSeriesIter = series.entrySet().iterator();
                        while (mainSeriesIter.hasNext()) {
                            Map.Entry entry = (Map.Entry) mainSeriesIter.next();
                            double seriesId = ((Number) entry.getKey()).doubleValue();
                            Object seriesValue = entry.getValue();
                            if (seriesValue == null) {
                                List existing = (List) legendDrawers.get(seriesId);
                                if (existing == null) continue;
                                throw null;
                            }
                            Errors.throwUnsupported();
                            return null;
                        }

                        // Layers are completed and the draw state restored before the chart layer
                        // is drawn. Axes and then decorators draw over it.
                        drawing.completeLayers();
                        drawing.restoreState();

                        drawing.measurement.drawLayer(layerHandle, NoOpSignal.INSTANCE);

                        int axisCount3 = axisList.size();
                        i = 0;
                        while (i < axisCount3) {
                            Axis element = (Axis) axisList.get(i);
                            i++;
                            element.drawOverChart(drawing, labels);
                        }

                        Iterator decoratorIter2 = decorators.iterator();
                        while (decoratorIter2.hasNext()) {
                            Decorator decorator = (Decorator) decoratorIter2.next();
                            decorator.drawOver(drawing);
                        }

                        Iterator mainSeriesIter2 = series.entrySet().iterator();
                        while (mainSeriesIter2.hasNext()) {
                            Map.Entry entry = (Map.Entry) mainSeriesIter2.next();
                            double seriesId = ((Number) entry.getKey()).doubleValue();
                            Object seriesValue = entry.getValue();
                            if (seriesValue == null) {
                                List existing = (List) legendDrawers.get(seriesId);
                                if (existing == null) continue;
                                throw null;
                            }
                            Errors.throwUnsupported();
                            return null;
                        }

                        // Legend rows
                        if (decorations != null) {
                            // Legend rows start at the legend top plus the top inset. In LTR
                            // entries begin at the left edge plus the start inset. In RTL they
                            // begin at the right edge minus the start inset and one 8-unit icon
                            // width, so the icon's right edge sits on the inset.
                            float legendTop = decorations.bounds.top;
                            DecorationLabel insets = decorations.insets;
                            float insetStart = insets.start;
                            float rowTop = drawing.toPixels(insets.top) + legendTop;
                            boolean ltr = drawing.isLtr();
                            FloatRect legendBounds = decorations.bounds;

                            float entryStartX;
                            if (ltr) {
                                float rectLeft = legendBounds.left;
                                entryStartX = drawing.toPixels(insetStart) + rectLeft;
                            } else {
                                entryStartX = legendBounds.right - drawing.toPixels(insetStart) - drawing.toPixels(8.0f);
                            }

                            FloatRect widthBounds = decorations.bounds;
                            float legendWidth = widthBounds.right - widthBounds.left;
                            ArrayList rows = decorations.rows;
                            int rowCount = rows.size();
                            int rowIndex = 0;
                            while (legendIndex < rowCount) {
                                Object row = rows.get(legendIndex);
                                legendIndex++;
                                int nextRowIndex = rowIndex + 1;
                                if (rowIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                List column = (List) row;
                                ArrayList rowHeights = decorations.rowHeights;
                                // A row's height comes from rowHeights when that list has an entry
                                // at this index, and otherwise from measuring the row's first
                                // entry. CollectionsKt.first throws on an empty row in that case.
                                float rowHeight = ((Number) (rowIndex >= 0 && rowIndex < rowHeights.size() ? rowHeights.get(rowIndex)
                                        : Float.valueOf(((LegendEntry) CollectionsKt.first(column)).height(drawing, legendWidth)))).floatValue();
                                float lineCenterY = rowHeight / 2.0f + rowTop;

                                Iterator entryIter = column.iterator();
                                float currentX = 0.0f;
                                while (entryIter.hasNext()) {
                                    LegendEntry entry = (LegendEntry) entryIter.next();
                                    // Each entry draws an 8-unit square icon centred on the row's
                                    // middle line. Its label follows, end-aligned, vertically
                                    // centred, and limited to the legend width minus the
                                    // horizontal insets and 16 units.
                                    entry.drawer.draw(drawing, entryStartX + currentX, lineCenterY - drawing.toPixels(8.0f) / 2.0f,
                                            drawing.toPixels(8.0f) + entryStartX + currentX, drawing.toPixels(8.0f) / 2.0f + lineCenterY);

                                    float textOffset = currentX + (drawing.isLtr() ? drawing.toPixels(16.0f) : -drawing.toPixels(8.0f));

                                    TextPainter painter = entry.painter;
                                    String text = entry.label;
                                    FloatRect textBounds = decorations.bounds;
                                    int maxTextWidth = (int) (textBounds.right - textBounds.left - drawing.toPixels(insets.horizontal() + 16.0f));
                                    TextPainter.drawText(painter, drawing, text, entryStartX + textOffset, lineCenterY, HorizontalAlign.End, VerticalAlign.Center, maxTextWidth, 0, 0.0f, 384);

                                    // Example in LTR with a pixel scale of 1, start 20 and a label
                                    // width of 50: the icon spans 20 to 28, the label sits at 36,
                                    // and the cursor becomes 16 + 66 = 82. The next icon therefore
                                    // starts at 102, 16 after the label ends at 86. In RTL the
                                    // label sits 8 units left of the cursor, and the cursor then
                                    // moves a further 8 + 16 + label width to the left.
                                    float advance;
                                    if (drawing.isLtr()) {
                                        float textWidth = entry.labelWidth(drawing, legendWidth);
                                        advance = drawing.toPixels(16.0f) + textWidth;
                                    } else {
                                        float textWidth = entry.labelWidth(drawing, legendWidth);
                                        float spacingBetween = drawing.toPixels(16.0f) + textWidth;
                                        advance = -(drawing.toPixels(8.0f) + spacingBetween);
                                    }
                                    currentX = textOffset + advance;
                                }
                                // Rows are stacked with a 10-unit gap below each row's height.
                                rowTop += drawing.toPixels(10.0f) + rowHeight;
                                rowIndex = nextRowIndex;
                            }
                        }

                        // After a full draw the current map becomes previous and a new empty map
                        // takes its place, so the next frame collects into a fresh map.
                        MenuCache menuCache = ((ChartStateData) stateFlow.getValue()).cache;
                        menuCache.previous = menuCache.current;
                        menuCache.current = new LinkedHashMap<>();
                        return unit;
                    }
                }
                return unit;
            }
            default: {
                Function2 removeBlock = (Function2) stateHolder;
                ReminderFormState formState = (ReminderFormState) scaleState;
                Function0 onAddTap = (Function0) chartState;
                Function0 onAddSchedule = (Function0) zoomState;
                Function1 onAddNote = (Function1) sizeState;
                Function2 containerBg = (Function2) scrollState;
                Function2 rowBg = (Function2) menuState;
                Function2 ellipsisIcon = (Function2) scope;

                LazyListScope builder = (LazyListScope) input;
                builder.getClass();

                // Items are added in a fixed order, each with a string key. The medicine section
                // appears only when a remove block is given, the dose-unit warning only while its
                // state is true, and the heading always.
                if (removeBlock != null) {
                    MedicineSection medSection = new MedicineSection(removeBlock, (byte) 0);
                    Function3 slot = ComposableLambdaKt.composableLambdaInstance(-550083803, true, medSection);
                    builder.item("medicine", null, slot);
                }

                State showDoseUnitState = (State) formState.showDoseUnitWarning;
                State itemsState = (State) formState.reminders;

                if (((Boolean) showDoseUnitState.getValue()).booleanValue()) {
                    DoseUnitSection doseUnitSection = new DoseUnitSection(formState, (byte) 0);
                    Function3 slot = ComposableLambdaKt.composableLambdaInstance(1851653326, true, doseUnitSection);
                    builder.item("dose_unit_warning", null, slot);
                }

                builder.item("reminders_heading", null, ThemeColors.remindersHeading);

                State isLoadedState = (State) formState.loaded;
                // Guidance needs both loaded to be true and an empty reminder list, so an empty
                // list before loading shows no guidance.
                if (((Boolean) isLoadedState.getValue()).booleanValue() && ((List) itemsState.getValue()).isEmpty()) {
                    GuidanceSection guidanceSection = new GuidanceSection(onAddTap, onAddSchedule, (byte) 0);
                    Function3 slot = ComposableLambdaKt.composableLambdaInstance(-1572492371, true, guidanceSection);
                    builder.item("add_medicine_guidance", null, slot);
                }

                // One row is added per reminder through LazyListScope.items(count, key,
                // contentType, itemContent). ReminderRowKeys supplies the keys, ItemSelector the
                // content types, and ReminderListItemContent draws each row with the form state
                // and the note and styling callbacks. The list is read once, so the count and all
                // three lambdas see the same reminders.
                List list = (List) itemsState.getValue();
                FeatureDispatch featureDispatch = new FeatureDispatch((byte) 26);
                int size = list.size();
                Function1 itemSource = new ReminderRowKeys(featureDispatch, list, (byte) 4);
                ItemSelector itemSelector = new ItemSelector(list, (byte) 3);
                ReminderListItemContent itemContent = new ReminderListItemContent(list, onAddNote, containerBg, rowBg, ellipsisIcon, formState);
                Function4 slot = ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent);
                builder.items(size, itemSource, itemSelector, slot);

                return unit;
            }
        }
    }
}
