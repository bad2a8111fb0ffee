package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The name of a PDF style property (TextStyle's fields). */
@Retention(RetentionPolicy.RUNTIME)
public @interface StyleKey {
    String value();
}
