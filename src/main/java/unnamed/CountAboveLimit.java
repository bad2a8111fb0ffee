/*
 * Reports whether an int is strictly above a fixed limit: b hands the value to p, which stores it
 * in counter on a fresh copy, and r on that copy compares it.
 */
package unnamed;

public final class CountAboveLimit extends yt3 implements g81 {
   public int counter;
   public final int limit;

   public CountAboveLimit(int limit, ed0 continuation) {
      super(2, continuation);
      this.limit = limit;
   }

   @Override
   public final Object b(Object value, Object continuation) {
      return ((CountAboveLimit)this.p((ed0)continuation, ((Number)value).intValue())).r(h94.a);
   }

   @Override
   public final ed0 p(ed0 continuation, Object value) {
      CountAboveLimit copy = new CountAboveLimit(this.limit, continuation);
      copy.counter = ((Number)value).intValue();
      return copy;
   }

   @Override
   public final Object r(Object result) {
      int count = this.counter;
      pw1.Z(result);
      boolean above;
      // The test is strict: with limit 5, a value of 5 yields false and 6 yields true.
      if (count > this.limit) {
         above = true;
      } else {
         above = false;
      }

      return above;
   }
}
