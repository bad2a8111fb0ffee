package unnamed;

import java.util.Arrays;
import java.util.List;

/** Colours (ARGB) of the chart series of medicines that have no colour of their own, in turn. */
public final class ChartColors {
    public static final List PALETTE = Arrays.asList(0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1, 0xFF6D4C41, 0xFF546E7A);

    private ChartColors() {
    }
}
