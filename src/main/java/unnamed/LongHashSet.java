/*
 * Keeps a set of long values in open addressing. slots holds the values, and controlBytes holds
 * one byte per slot, packed eight to a long and read eight at a time. A byte below 128 marks a
 * full slot, and contains looks for full bytes equal to the low 7 bits of the mixed hash. allocate
 * sizes both arrays; contains and findEmptySlot probe groups with the same growing steps; equals,
 * hashCode and toString walk every control word and visit only full slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashSet {
   public int size;
   public long[] slots;
   public int growthLeft;
   public long[] controlBytes;
   public int mask;

   public final boolean contains(long element) {
      int hash = Long.hashCode(element) * -862048943;
      hash ^= hash << 16;
      // The low 7 bits go to the control-byte match, and the remaining bits, masked, choose the
      // first slot.
      int controlHash = hash & 127;
      int mask = this.mask;
      int index = hash >>> 7 & mask;
      int probeDistance = 0;

      while (true) {
         // Reads the 8 control bytes starting at index, spanning two longs if needed
         long[] controlBytes = this.controlBytes;
         int wordIndex = index >> 3;
         int shift = (index & 7) << 3;
         long wordLow = controlBytes[wordIndex] >>> shift;
         long wordHigh = controlBytes[wordIndex + 1];
         // When shift is 0, mask2 >> 63 is 0 and drops the high word, because a Java long shift by
         // 64 actually shifts by 0.
         long mask2 = -(long) shift;
         long word = wordLow | ((wordHigh << 64 - shift) & (mask2 >> 63));

         // XOR zeroes the bytes equal to controlHash, and the subtract-and-mask step flags them by
         // their high bit. Any false flags fail the slot comparison below.
         long matches = (controlHash * 72340172838076673L) ^ word;
         long candidates = (matches - 72340172838076673L) & ~matches & -9187201950435737472L;
         while (candidates != 0) {
            int bit = Long.numberOfTrailingZeros(candidates) >> 3;
            int i = (index + bit) & mask;
            if (slots[i] == element) {
               return true;
            }
            candidates &= (candidates - 1);
         }

         // The search stops at a group holding a byte with its high bit set and bit 1 clear, which
         // describes every byte allocate fills.
         if ((word & ~(word << 6) & -9187201950435737472L) != 0) {
            return false;
         }

         // Steps grow by 8 each round (8, 16, 24, …) and wrap through the mask.
         probeDistance += 8;
         index = (index + probeDistance) & mask;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj instanceof LongHashSet) {
         LongHashSet other = (LongHashSet) obj;
         // Equal sizes, plus every element of this being in other, make the sets equal whatever
         // their slot layout.
         if (other.size != this.size) {
            return false;
         }
         long[] slots = this.slots;
         long[] ctrl = this.controlBytes;
         int last = ctrl.length - 2;
         if (last >= 0) {
            int i = 0;
            while (true) {
               long w = ctrl[i];
               long invertedW = ~w;
               long slotMask = -9187201950435737472L;
               // Skips a word in which every byte has its high bit set and bit 0 clear, so none of
               // its slots is full.
               if ((w & (invertedW << 7) & slotMask) != slotMask) {
                  // len is 7 on the last word and 8 elsewhere. With 7 buckets there is one word:
                  // bytes 0 to 6 are slots and byte 7 is the marker set by allocate.
                  int len = 8 - (~(i - last) >>> 31);
                  for (int j = 0; j < len; ++j) {
                     if (((int)(w & 255L)) < 128 && !other.contains(slots[(i << 3) + j])) {
                        return false;
                     }
                     w >>= 8;
                  }
                  if (len != 8) {
                     break;
                  }
               }
               if (i == last) {
                  break;
               }
               ++i;
            }
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // A sum of element hashes does not depend on slot order, so equal sets give equal values.
      int h = 0;
      long[] slots = this.slots;
      long[] ctrl = this.controlBytes;
      int last = ctrl.length - 2;
      if (last >= 0) {
         int i = 0;
         while (true) {
            long w = ctrl[i];
            long invertedW = ~w;
            long slotMask = -9187201950435737472L;
            if ((w & (invertedW << 7) & slotMask) != slotMask) {
               int limit = 8 - (~(i - last) >>> 31);
               for (int j = 0; j < limit; ++j) {
                  if (((int)(w & 255L)) < 128) {
                     h += Long.hashCode(slots[(i << 3) + j]);
                  }
                  w >>= 8;
               }
               if (limit != 8) {
                  break;
               }
            }
            if (i == last) {
               break;
            }
            ++i;
         }
      }
      return h;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("[");
      long[] slots = this.slots;
      long[] ctrl = this.controlBytes;
      int last = ctrl.length - 2;
      int count = 0;
      if (last >= 0) {
         int i = 0;
         while (true) {
            long w = ctrl[i];
            long invertedW = ~w;
            long slotMask = -9187201950435737472L;
            if ((w & (invertedW << 7) & slotMask) != slotMask) {
               int limit = 8 - (~(i - last) >>> 31);
               for (int j = 0; j < limit; ++j) {
                  if (((int)(w & 255L)) < 128) {
                     long value = slots[(i << 3) + j];
                     if (count == -1) {
                        sb.append("...");
                        return sb.toString();
                     } else {
                        if (count != 0) {
                           sb.append(", ");
                        }
                        sb.append(value);
                        count++;
                     }
                  }
                  w >>= 8;
               }
               if (limit != 8) {
                  break;
               }
            }
            if (i == last) {
               break;
            }
            ++i;
         }
      }
      sb.append("]");
      return sb.toString();
   }

   /**
    * Probes from hash & mask for a byte with its high bit set and bit 0 clear, and returns that
    * byte's slot index. The loop ends only if such a byte exists.
    */
   public final int findEmptySlot(int hash) {
      int mask = this.mask;
      int index = hash & mask;
      int probeDistance = 0;

      while (true) {
         long[] controlBytes = this.controlBytes;
         int wordIndex = index >> 3;
         int shift = (index & 7) << 3;
         long wordLow = controlBytes[wordIndex] >>> shift;
         long wordHigh = controlBytes[wordIndex + 1];
         long mask2 = -(long) shift;
         long word = wordLow | ((wordHigh << 64 - shift) & (mask2 >> 63));

         long candidates = word & ~(word << 7) & -9187201950435737472L;
         if (candidates != 0) {
            int bit = Long.numberOfTrailingZeros(candidates) >> 3;
            return (index + bit) & mask;
         }

         probeDistance += 8;
         index = (index + probeDistance) & mask;
      }
   }

   public final void allocate(int capacity) {
      int bucketCount = capacity > 0 ? Math.max(7, HashTables.bucketCount(capacity)) : 0;
      this.mask = bucketCount;
      long[] newControlBytes;
      if (bucketCount == 0) {
         newControlBytes = HashTables.EMPTY_CONTROL;
      } else {
         // One spare long lets an eight-byte read at any slot load controlBytes[wordIndex + 1];
         // for example, 7 buckets give (22 & ~7) >> 3 = 2 longs.
         int capacityRoundUp = (bucketCount + 15 & ~7) >> 3;
         newControlBytes = new long[capacityRoundUp];
         Arrays.fill(newControlBytes, 0, capacityRoundUp, -9187201950435737472L);
      }

      this.controlBytes = newControlBytes;

      int lastByteIndex = bucketCount >> 3;
      int n = (bucketCount & 7) << 3;
      // Sets the byte just past the last bucket to all ones; for 7 buckets that is the top byte of
      // word 0.
      long mask = 255L << n;
      controlBytes[lastByteIndex] = controlBytes[lastByteIndex] & ~mask | mask;

      this.growthLeft = HashTables.maxLoad(this.mask) - this.size;
      this.slots = new long[this.mask];
   }

   public LongHashSet(int initialCapacity) {
      this.controlBytes = HashTables.EMPTY_CONTROL;
      this.slots = EmptyLongs.EMPTY;

      // ErrorLog.fail reports a negative capacity, and throw null then raises a
      // NullPointerException.
      if (initialCapacity < 0) {
         ErrorLog.fail("Capacity must be a positive value.");
         throw null;
      } else {
         allocate(HashTables.slotsFor(initialCapacity));
      }
   }
}
