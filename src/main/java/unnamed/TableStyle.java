package unnamed;

/**
 * Style of the events PDF table: border colour and width, whether borders are drawn, alignment
 * (2 centres the table) and which borders (borderFlags: 0x80 all, 8 vertical, 4 horizontal, 2 inner,
 * 1 outer).
 */
public final class TableStyle {
    public String borderColor = "#000000";
    public int borderWidth = 1;
    public boolean drawBorders = true;
    public int alignment = 0;
    public int borderFlags = 0x80;
}
