package unnamed;

/**
 * Owner of a generated component: the application holds the ApplicationComponent, each injected
 * fragment builds its FragmentComponent through a GeneratedComponentManager.
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
