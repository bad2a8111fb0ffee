/*
 * Style record whose color, size, strikethrough, underline and bullet fields are tagged with
 * StyleKey names, plus a helper that limits the bullet symbol to a single character.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Layout;

public final class TextStyle extends StyleBase {

    @StyleKey("color")
    public String color = "#000000"; // Hex color code
    public Typeface typeface;
    @StyleKey("size")
    public int size = 10; // Font size
    @StyleKey("strikethrough")
    public boolean strikethrough = false; // Strike-through text
    @StyleKey("underline")
    public boolean underline = false; // Underline text
    @StyleKey("bulletSymbol")
    public String bulletSymbol = "";

    public TextStyle()
    {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    }

    public final String takeBulletSymbol() {
        // A null symbol counts as length 1, so it stays null and reads back as an empty string;
        // two or more characters are cut to the first and stored, e.g. "**" becomes "*".
        int length = bulletSymbol != null ? bulletSymbol.length() : 1;

        if (length >= 2) {
            bulletSymbol = bulletSymbol != null ? bulletSymbol.substring(0, 1) : null;
        }

        return bulletSymbol != null ? bulletSymbol : "";
    }
}
