/*
 * Wraps one non-null Number, String or Boolean and converts it on demand to BigInteger, double,
 * Number or String, parsing the text from d when the stored type does not fit. equals and hashCode
 * compare numbers by value rather than by boxed type, and e decides which numeric rule applies.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class nl1 extends hl1 {
   public final Serializable h;

   public nl1(Number h) {
      Objects.requireNonNull(h);
      this.h = h;
   }

   public nl1(String h) {
      Objects.requireNonNull(h);
      this.h = h;
   }

   public nl1(Boolean h) {
      Objects.requireNonNull(h);
      this.h = h;
   }

   /**
    * Only BigInteger, Long, Integer, Short and Byte count as integral; BigDecimal, Double and a
    * String holding digits do not.
    */
   public static boolean e(nl1 primitive) {
      Serializable value = primitive.h;
      if (value instanceof Number) {
         Number number = (Number)value;
         if (number instanceof BigInteger || number instanceof Long || number instanceof Integer
               || number instanceof Short || number instanceof Byte) {
            return true;
         }
      }

      return false;
   }

   /**
    * A Double such as 3.0 takes the text path, and its text "3.0" is not an integer that new
    * BigInteger accepts.
    */
   public final BigInteger a() {
      Serializable value = this.h;
      if (value instanceof BigInteger) {
         return (BigInteger)value;
      } else if (e(this)) {
         return BigInteger.valueOf(this.c().longValue());
      } else {
         String text = this.d();
         sz1.s(text);
         return new BigInteger(text);
      }
   }

   /**
    * Non-numbers are parsed, so "1e3" gives 1000.0, and a Boolean's "true" throws
    * NumberFormatException.
    */
   public final double b() {
      double result;
      if (this.h instanceof Number) {
         result = this.c().doubleValue();
      } else {
         result = Double.parseDouble(this.d());
      }

      return result;
   }

   public final Number c() {
      Serializable value = this.h;
      if (value instanceof Number) {
         return (Number)value;
      }

      if (value instanceof String) {
         return new wo1((String)value);
      }

      // A Boolean value reaches this call, and null is returned after it.
      l61.k("Primitive is neither a number nor a string");
      return null;
   }

   public final String d() {
      Serializable value = this.h;
      if (value instanceof String) {
         return (String)value;
      } else if (value instanceof Number) {
         return this.c().toString();
      } else if (value instanceof Boolean) {
         return ((Boolean)value).toString();
      } else {
         StringBuilder message = new StringBuilder("Unexpected value type: ");
         message.append(value.getClass());
         throw new AssertionError(message.toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // Two integral values compare by value, so Integer 5 equals Long 5L; if either is a
      // BigInteger, the comparison uses BigInteger to avoid truncating through longValue.
      if (other != null && nl1.class == other.getClass()) {
         nl1 that = (nl1)other;
         Serializable otherValue = that.h;
         boolean integral = e(this);
         Serializable value = this.h;
         if (integral && e(that)) {
            if (value instanceof BigInteger || otherValue instanceof BigInteger) {
               return this.a().equals(that.a());
            }

            if (this.c().longValue() == that.c().longValue()) {
               return true;
            }
         } else {
            // A String or Boolean on either side falls back to the stored objects' equals, so
            // String "5" never equals Integer 5.
            if (!(value instanceof Number) || !(otherValue instanceof Number)) {
               return value.equals(otherValue);
            }

            // compareTo ignores scale, so 1.0 and 1.00 are equal.
            if (value instanceof BigDecimal && otherValue instanceof BigDecimal) {
               BigDecimal left;
               if (value instanceof BigDecimal) {
                  left = (BigDecimal)value;
               } else {
                  left = sz1.M(this.d());
               }

               BigDecimal right;
               if (otherValue instanceof BigDecimal) {
                  right = (BigDecimal)otherValue;
               } else {
                  right = sz1.M(that.d());
               }

               if (left.compareTo(right) == 0) {
                  return true;
               }
            } else {
               // Other numbers compare as doubles: Integer 1 equals Double 1.0, and NaN equals
               // NaN, unlike with ==.
               double left = this.b();
               double right = that.b();
               if (left == right || Double.isNaN(left) && Double.isNaN(right)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // A whole-valued number hashes via Long.hashCode whatever its boxed type, so 1, 1L and 1.0
      // hash alike, matching equals; 2.5 uses Double.hashCode.
      if (e(this)) {
         double doubleValue = this.c().doubleValue();
         long longValue = (long)doubleValue;
         return doubleValue == (double)longValue ? Long.hashCode(longValue) : Double.hashCode(doubleValue);
      } else {
         Serializable value = this.h;
         if (value instanceof Number) {
            double doubleValue = this.c().doubleValue();
            long longValue = (long)doubleValue;
            return doubleValue == (double)longValue ? Long.hashCode(longValue) : Double.hashCode(doubleValue);
         } else {
            return value.hashCode();
         }
      }
   }
}
