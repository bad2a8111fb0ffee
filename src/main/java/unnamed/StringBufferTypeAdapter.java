/*
 * Reads and writes a StringBuffer as a JSON string; when E() returns 9 the reader's A() runs and
 * null comes back, and a null buffer is written as null.
 */
package unnamed;

import java.io.IOException;

public class StringBufferTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object b(JsonTokenReader jsonReader) {
        if (jsonReader.E() == 9) {
            jsonReader.A();
            return null;
        }
        return new StringBuffer(jsonReader.C());
    }

    @Override
    public final void c(JsonTokenWriter jsonWriter, Object value) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) value;
        jsonWriter.y(stringBuffer == null ? null : stringBuffer.toString());
    }
}
