/*
 * Caps edits at six characters, with one exception: an eight-character insertion that replaces the
 * field's whole content is turned into source characters 2 through 7.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class CodeInputFilter implements InputFilter {
   public final InputFilter.LengthFilter lengthFilter;

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // An empty field gives 0 == 0 here, so any eight-character insertion into an empty field
      // takes this path.
      boolean isPastedWebOtp = (end - start == 8) &&
              ((dend - dstart) == dest.length());
      if (isPastedWebOtp) {
         return source.subSequence(2, 8);
      } else {
         return lengthFilter.filter(source, start, end, dest, dstart, dend);
      }
   }

   public CodeInputFilter() {
      lengthFilter = new InputFilter.LengthFilter(6);
   }
}
