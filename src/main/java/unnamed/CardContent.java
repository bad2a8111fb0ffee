package unnamed;

/**
 * The text of a card row: ComposeLambda2 kind 19 shows the title and, when it is not blank, the
 * subtitle after it.
 */
public final class CardContent {
    public final String title;
    public final String subtitle;

    public CardContent(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
