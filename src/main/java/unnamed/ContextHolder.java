package unnamed;

import android.content.Context;

import com.maltaisn.icondialog.pack.IconDrawableLoader;
import com.maltaisn.icondialog.pack.IconPack;
import com.maltaisn.icondialog.pack.IconPackLoader;
import com.torterix.medtimer.R;

import java.util.Collections;

/**
 * Holds a Context for the code that asks for one; kind tells the users apart.
 */
public final class ContextHolder {
    public final Context context;
    public final byte kind;

    public ContextHolder(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The medicine icons (kind 5: IconRenderer's pack): the icon dialog library's loader reads the
     * app's icon pack, res/xml/icon_pack.xml with its tags res/xml/icon_tags.xml.
     */
    public static IconPack createIconSet(ContextHolder holder) {
        return new IconPackLoader(holder.context).load(R.xml.icon_pack, R.xml.icon_tags, Collections.emptyList(), null);
    }

    /** The compiled vector drawable's start and end around an icon's path (the library loader's own templates). */
    public static final short[] headerTemplate = template("BIN_XML_START");
    public static final short[] footerTemplate = template("BIN_XML_END");

    private static short[] template(String name) {
        try {
            java.lang.reflect.Field field = IconDrawableLoader.class.getDeclaredField(name);
            field.setAccessible(true);
            return (short[]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
