/*
 * Watches window insets on a view and animates the inset types that change after the view has been
 * laid out. Before layout it only records the insets. After layout it compares each new set with
 * lastInsets, the only state kept between calls. Each single-bit type is classed as shown (it
 * grew) or hidden (it shrank). An interpolator and duration are chosen, the animation start is
 * dispatched, and a ValueAnimator drives an InsetsAnimation from a runnable posted for the next
 * animation frame. The insets reach the view's own handler unless the view has the
 * tag_on_apply_window_listener tag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.torterix.medtimer.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
   public final InsetsCallback callback;
   public WindowInsetsCompat lastInsets;

   public InsetsAnimationListener(View view, InsetsCallback callback) {
      super();
      this.callback = callback;
      WeakHashMap views = ViewRegistry.views;
      // Seeds lastInsets with a copy of the root insets so that the first call after layout has a
      // baseline. It stays null when the view has no root insets yet.
      WindowInsetsCompat rootInsets = ViewCompatInsets.getRootWindowInsets(view);
      WindowInsetsCompat copiedInsets;
      if(rootInsets != null) {
         int sdk = Build.VERSION.SDK_INT;
         // copy the root insets with the builder for the running API level
         copiedInsets = (sdk >= 36 ? new InsetsBuilderApi36(rootInsets)
               : sdk >= 35 ? new InsetsBuilderApi35(rootInsets)
               : sdk >= 34 ? new InsetsBuilderApi34(rootInsets)
               : sdk >= 31 ? new InsetsBuilderApi31(rootInsets)
               : sdk >= 30 ? new InsetsBuilderApi30(rootInsets)
               : sdk >= 29 ? new InsetsBuilderApi29(rootInsets) : new InsetsBuilderBase(rootInsets)).build();
      } else {
         copiedInsets = null;
      }
      this.lastInsets = copiedInsets;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      // Before the first layout there is nothing to animate from, so the insets are only
      // remembered.
      if(!view.isLaidOut()) {
         this.lastInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
         if(view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
         }
         return view.onApplyWindowInsets(insets);
      }

      WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
      WindowInsetsImpl impl = insetsCompat.impl;
      WindowInsetsCompat lastInsets = this.lastInsets;
      // Tries the root insets again when the constructor got none.
      if(lastInsets == null) {
         WeakHashMap views = ViewRegistry.views;
         lastInsets = ViewCompatInsets.getRootWindowInsets(view);
         this.lastInsets = lastInsets;
      }

      // With still no baseline, the current insets are adopted without animating.
      if(lastInsets == null) {
         this.lastInsets = insetsCompat;
         if(view.getTag(R.id.tag_on_apply_window_listener) == null) {
            return view.onApplyWindowInsets(insets);
         }
      } else {
         InsetsCallback listener = InsetsUtils.getListener(view);
         // Insets equal to the ones the view's callback has already applied need no animation.
         if(listener != null && Objects.equals(listener.appliedInsets, insetsCompat)) {
            if(view.getTag(R.id.tag_on_apply_window_listener) == null) {
               return view.onApplyWindowInsets(insets);
            }
         } else {
            // per inset type: grown insets animate in, shrunk insets animate out
            int shownTypes = 0;
            int hiddenTypes = 0;
            WindowInsetsCompat previous = this.lastInsets;
            // Walks the ten single-bit type masks 1, 2, 4 and so on up to 512.
            for(int type = 1; type <= 512; type <<= 1) {
               Insets current = impl.getInsets(type);
               Insets last = previous.impl.getInsets(type);
               int grew;
               // grew becomes 1 when any side of the current insets is larger than the last
               // insets.
               if(current.left <= last.left && current.top <= last.top && current.right <= last.right && current.bottom <= last.bottom) {
                  grew = 0;
               } else {
                  grew = 1;
               }
               // A type counts only when its change goes one way, that is, when grew differs from
               // "some side shrank". Example: last (0,0,0,0) and current (0,50,0,0) give grew 1
               // and shrank 0, so the type is shown. A type where one side grew and another shrank
               // (both 1) is skipped, and so is an unchanged type (both 0).
               if(grew != (current.left >= last.left && current.top >= last.top && current.right >= last.right && current.bottom >= last.bottom ? 0 : 1)) {
                  if(grew != 0) {
                     shownTypes |= type;
                  } else {
                     hiddenTypes |= type;
                  }
               }
            }

            int changedTypes = shownTypes | hiddenTypes;
            // When no type changed in one direction, the new insets become the baseline with no
            // animation.
            if(changedTypes == 0) {
               this.lastInsets = insetsCompat;
               if(view.getTag(R.id.tag_on_apply_window_listener) == null) {
                  return view.onApplyWindowInsets(insets);
               }
            } else {
               WindowInsetsCompat startInsets = this.lastInsets;
               // Type bit 8 decides the interpolator before mask 0x207 does, and shown is checked
               // before hidden. Bit 8 also shortens the duration from 250 ms to 160 ms.
               Interpolator interpolator = (shownTypes & 8) != 0 ? InsetsUtils.imeShowInterpolator
                     : (hiddenTypes & 8) != 0 ? InsetsUtils.imeHideInterpolator
                     : (shownTypes & 0x207) != 0 ? InsetsUtils.systemShowInterpolator
                     : (hiddenTypes & 0x207) != 0 ? InsetsUtils.systemHideInterpolator : null;
               InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, (changedTypes & 8) != 0 ? 160L : 250L);
               animation.state.setFraction(0.0F);
               ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.state.getDuration());
               Insets to = impl.getInsets(changedTypes);
               Insets from = startInsets.impl.getInsets(changedTypes);
               // Per side, the bounds span the start and end values. For example, top going from 0
               // to 50 gives lower top 0 and upper top 50.
               Insets lower = Insets.of(Math.min(to.left, from.left), Math.min(to.top, from.top), Math.min(to.right, from.right), Math.min(to.bottom, from.bottom));
               Insets upper = Insets.of(Math.max(to.left, from.left), Math.max(to.top, from.top), Math.max(to.right, from.right), Math.max(to.bottom, from.bottom));
               AnimationBounds bounds = new AnimationBounds(lower, upper, (byte)1);
               // The start is dispatched at once. The animator and bounds are passed to a runnable
               // posted with postOnAnimation.
               InsetsUtils.dispatchAnimationStart(view, animation, insetsCompat, false);
               animator.addUpdateListener(new UpdateListener(animation, insetsCompat, startInsets, changedTypes, view));
               animator.addListener(new InsetsAnimatorListener(animation, view, (byte)3));
               ViewHelper.postOnAnimation(view, new AnimationStartRunnable(view, animation, bounds, animator));
               // The new insets become the baseline right away, so a further change during the
               // animation is compared with them and not with the start insets.
               this.lastInsets = insetsCompat;
               if(view.getTag(R.id.tag_on_apply_window_listener) == null) {
                  return view.onApplyWindowInsets(insets);
               }
            }
         }
      }

      return insets;
   }
}
