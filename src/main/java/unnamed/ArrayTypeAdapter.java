/*
 * Converts between JSON arrays and Java arrays of componentType. read collects the elements into a
 * list and then builds the array, while write walks any array reflectively and writes each element
 * through the wrapper. A JSON null and a null array map to each other.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends JsonValueAdapter {
    public final Class componentType;
    public final RuntimeTypeAdapterWrapper elementTypeAdapter;
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();

    /**
     * The element adapter is wrapped in a RuntimeTypeAdapterWrapper for componentType; write goes
     * through the wrapper, while read calls the wrapper's delegate directly.
     */
    public ArrayTypeAdapter(JsonMapper mapper, JsonValueAdapter elementAdapter, Class componentType) {
        this.elementTypeAdapter = new RuntimeTypeAdapterWrapper(mapper, elementAdapter, componentType, (byte) 2);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonTokenReader reader) throws UnknownHostException, JsonReadException {
        // token 9 is a JSON null
        if (reader.peekToken() == 9) {
            reader.nextNull();
            return null;
        }
        ArrayList elements = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            elements.add(this.elementTypeAdapter.delegate.read(reader));
        }
        reader.endArray();
        int size = elements.size();
        Class type = this.componentType;
        // Reference types go through toArray into a typed array. A primitive array cannot be cast
        // to Object[], so it is filled with Array.set, which unboxes each element: [1, 2] read as
        // Integers becomes int[]{1, 2}. An empty JSON array gives a zero-length array, not null.
        if (!type.isPrimitive()) {
            return elements.toArray((Object[]) Array.newInstance(type, size));
        }
        Object array = Array.newInstance(type, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, elements.get(i));
        }
        return array;
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementTypeAdapter.write(writer, Array.get(obj, i));
        }
        writer.endArray();
    }
}
