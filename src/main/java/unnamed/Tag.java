/*
 * Holds a tag's name and id as an immutable value; equality, hash and text all use both fields, so
 * tags with the same name but different ids are not equal.
 */
package unnamed;

import java.util.Objects;

/**
 * A tag as stored in the Tag table.
 */
public final class Tag {
    public final String name;
    public final int id;

    public Tag(String name, int id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tag && Objects.equals(name, ((Tag) other).name) && id == ((Tag) other).id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id);
    }

    @Override
    public String toString() {
        return "Tag(name=" + name + ", id=" + id + ")";
    }
}
