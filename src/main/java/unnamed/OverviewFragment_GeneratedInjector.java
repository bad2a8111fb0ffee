package unnamed;

/**
 * Marks the fragment component that injects OverviewFragment (see OverviewFragment.inject).
 */
public interface OverviewFragment_GeneratedInjector {
}
