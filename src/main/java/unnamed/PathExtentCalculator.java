/*
 * Computes the smallest and largest offsets reachable from a PathNode by walking its children
 * recursively: minOffset adds child lengths to an end offset, and maxOffset adds them to a start
 * offset. A node under a FixedPathLayout ends the walk and returns the offset unchanged. Children
 * that share their parent's layout are skipped. When the node is its layout's last element (for
 * minOffset) or first element (for maxOffset), the walk also jumps across the layout's span to the
 * opposite end.
 */
package unnamed;

import java.util.ArrayList;

public final class PathExtentCalculator {
    public ArrayList items;
    public PathLayout layout;

    public static long minOffset(PathNode node, long endOffsetOfSuffix) {
        PathLayout layout = node.layout;
        ArrayList<PathElement> list = node.children;
        if (layout instanceof FixedPathLayout) {
            return endOffsetOfSuffix;
        }
        long memo = endOffsetOfSuffix;
        int i = 0;
        for (int size = list.size(); i < size; size = size) {
            PathElement element = list.get(i);
            if (element instanceof PathNode) {
                PathNode child = (PathNode) element;
                PathLayout childLayout = child.layout;
                if (childLayout != layout) {
                    // E.g. with endOffsetOfSuffix 10 and a child of length 3, the child is
                    // searched from 13.
                    memo = Math.min(memo, minOffset(child, child.length + endOffsetOfSuffix));
                }
            }
            i++;
        }
        PathNode last = layout.last;
        PathNode first = layout.first;
        if (node == last) {
            // With end offset 10 and span 4, the first node is searched from 6, and 6 minus
            // first.length is also a candidate for the minimum.
            long offset = endOffsetOfSuffix - layout.span();
            return Math.min(Math.min(memo, minOffset(first, offset)), offset - first.length);
        }
        return memo;
    }

    public static long maxOffset(PathNode node, long startOffsetOfPrefix) {
        PathLayout layout = node.layout;
        ArrayList<PathElement> list = node.children;
        if (layout instanceof FixedPathLayout) {
            return startOffsetOfPrefix;
        }
        long memo = startOffsetOfPrefix;
        int i = 0;
        for (int size = list.size(); i < size; size = size) {
            PathElement element = list.get(i);
            if (element instanceof PathNode) {
                PathNode child = (PathNode) element;
                PathLayout childLayout = child.layout;
                if (childLayout != layout) {
                    memo = Math.max(memo, maxOffset(child, child.length + startOffsetOfPrefix));
                }
            }
            i++;
        }
        PathNode first = layout.first;
        PathNode last = layout.last;
        if (node == first) {
            // Mirror of the jump in minOffset: start 10 and span 4 give 14, and 14 minus
            // last.length is also a candidate for the maximum.
            long offset = layout.span() + startOffsetOfPrefix;
            return Math.max(Math.max(memo, maxOffset(last, offset)), offset - last.length);
        }
        return memo;
    }
}
