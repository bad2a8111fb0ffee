/*
 * Takes the g03 key from args slot 0 and looks it up in the nb2 kept in state.i; on a hit, it
 * stacks the current state.f in state.j and installs the entry's i field as state.f.
 */
package unnamed;

import java.util.ArrayList;

public final class RecordLookupStep extends tl2 {
   public static final RecordLookupStep DEFAULT = new RecordLookupStep(0, 1, 1);

   public RecordLookupStep(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void a(u81 args, vl applier, om3 writer, l3 state, ul2 observer) {
      g03 key = (g03)args.f(0);
      nb2 lookup = (nb2)state.i;
      vr2 entry;
      // A null state.i or a key with no entry leaves state.f and state.j untouched.
      if (lookup != null) {
         entry = (vr2)lookup.g(key);
      } else {
         entry = null;
      }

      if (entry != null) {
         // push the current value before replacing it with the found one
         wb2 previous;
         ArrayList stack;
         if ((ArrayList)state.j != null) {
            previous = (wb2)state.f;
            stack = (ArrayList)state.j;
         } else {
            state.j = new ArrayList();
            previous = (wb2)state.f;
            stack = (ArrayList)state.j;
         }

         stack.add(previous);
         state.f = entry.i;
      }

   }
}
