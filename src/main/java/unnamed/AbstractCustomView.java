/*
 * Abstract View base that also implements NodeOwner; it only forwards the Context and defines
 * DEFAULT_VALUE, set to 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class AbstractCustomView extends View implements NodeOwner
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCustomView(final Context context) {
        super(context);
    }
}
