package unnamed;

/**
 * The stock shown with an out-of-stock event in the overview (OverviewEventContent.stock). No
 * member of it is read by the files in the build yet.
 */
public final class StockLevel {
}
