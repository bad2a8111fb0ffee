/*
 * Immutable value made of an integer id, a name and a second integer, with equals, hashCode and
 * toString all built from those three fields, so two instances are equal only when every field
 * matches.
 */
package unnamed;

public final class Category {
    public final int id;
    public final String name;
    public final int nameRes;

    public Category(int id, String name, int nameRes) {
        this.id = id;
        this.name = name;
        this.nameRes = nameRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Category) {
                Category other = (Category) obj;
                return this.id == other.id && this.name.equals(other.name) && this.nameRes == other.nameRes;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((id * 31) + name hash) * 31 + nameRes, so id 1 with a name hash
        // of 0 and nameRes 2 gives (31 + 0) * 31 + 2 = 963.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + this.name.hashCode()) * 31;
        return result + Integer.hashCode(this.nameRes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("Category(id=")).append(this.id).append(", name=").append(this.name).append(", nameRes=");
        return HashHelper.appendAndClose(builder, this.nameRes, ")");
    }
}
