/*
 * Base class whose toString renders the object through ElementWriter into a JsonOutput backed by a
 * StringBuilder. The output mode is set to 1 before writing.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableObject {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonOutput output = new JsonOutput(new AppendableWriter(sb));
            output.mode = 1;
            ElementWriter.INSTANCE.getClass();
            ElementWriter.write(this, output);
            return sb.toString();
        } catch (IOException e) {
            // toString cannot declare checked exceptions, so an IOException surfaces as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
