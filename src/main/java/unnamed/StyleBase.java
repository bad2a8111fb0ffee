package unnamed;

/** Base of the PDF text styles (TextStyle). */
public abstract class StyleBase {
}
