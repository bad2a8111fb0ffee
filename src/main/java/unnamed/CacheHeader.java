/*
 * Stores four values that describe a cache file and moves them to and from disk as a fixed 24-byte
 * record: two ints then two longs, big-endian, in the order count, flags, timestamp, size. read
 * and write use the same field order, so a header written by write reads back equal to itself.
 * equals and hashCode both cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int count;
    public final int flags;
    public final long timestamp;
    public final long size;

    public CacheHeader(final int count, final int flags, final long timestamp, final long size) {
        this.count = count;
        this.flags = flags;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static CacheHeader read(final File cacheFile) throws IOException {
        try (final DataInputStream in = new DataInputStream(new FileInputStream(cacheFile))) {
            // Java evaluates the constructor arguments left to right, which matches the write
            // order. A file shorter than 24 bytes makes DataInputStream throw EOFException, and
            // any bytes after the first 24 are ignored.
            return new CacheHeader(in.readInt(), in.readInt(), in.readLong(), in.readLong());
        }
    }

    public final void write(final File cacheFile) throws IOException {
        // The result of delete is ignored. If the file remains, FileOutputStream still truncates
        // it on open, and a file that cannot be opened raises IOException.
        cacheFile.delete();
        try (final DataOutputStream out = new DataOutputStream(new FileOutputStream(cacheFile))) {
            out.writeInt(this.count);
            out.writeInt(this.flags);
            out.writeLong(this.timestamp);
            out.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof CacheHeader)) return false;
        final CacheHeader that = (CacheHeader) o;
        return this.flags == that.flags
                && this.timestamp == that.timestamp
                && this.count == that.count
                && this.size == that.size;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers always get equal
        // hashes.
        return Objects.hash(this.flags, this.timestamp, this.count, this.size);
    }
}
