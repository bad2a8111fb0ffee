package unnamed;

/**
 * The fragment-scoped factory that OverviewFragment gets injected beside the app-wide day-request
 * channel (BufferedChannelHolder). The fragment only keeps it; no member of it is called.
 */
public final class OverviewDayRequestsFactory {
}
