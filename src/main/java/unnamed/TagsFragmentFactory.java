package unnamed;

/**
 * Handed to the shared app bar actions (MultiContentLambda kinds 6, 9, 11) by the medicine list,
 * the overview and the statistics, for the tags entry of their app bar. No file calls a member of
 * it yet.
 */
public final class TagsFragmentFactory {
}
