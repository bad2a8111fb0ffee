/*
 * Runs the dropdown end icon of a text field backed by an AutoCompleteTextView: the icon's checked
 * state decides whether the suggestion popup is shown, and each change of that state drives fade
 * animators. q has to run first, since it builds the animators that setEndIconChecked uses and
 * fetches the accessibility manager that a and n read, as does l for fields with input type 0. l
 * then binds to the edit text and r unbinds it. n and toggleDropdown share clickPending and
 * lastTouchTime, so a toggle started by an accessibility event keeps the very next toggle within
 * 300 ms from undoing it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.torterix.medtimer.R;

public final class ExposedDropdownMenuDelegate extends EndIconDelegate {
    public final ClickHandler clickListener = new ClickHandler(this, (byte) 1);
    public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, (byte) 2);
    public AutoCompleteTextView autoCompleteTextView;
    public boolean endIconChecked;
    public boolean dropdownPending;
    public boolean clickPending;
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public AccessibilityManager accessibilityManager;
    public final TimeInterpolator easingInterpolator;
    public final int hideDuration;
    public final TouchExplorationHandler touchExplorationListener;
    public final int showDuration;
    public long lastTouchTime;

    public ExposedDropdownMenuDelegate(EndIconHost endIconHost) {
        super(endIconHost);
        this.touchExplorationListener = new TouchExplorationHandler(this);
        // Starting at Long.MAX_VALUE makes the first elapsed time computed in toggleDropdown
        // negative, so clickPending is cleared rather than honored.
        this.lastTouchTime = Long.MAX_VALUE;
        // Both durations read the same attribute; 67 and 50 are the values passed for showing and
        // for hiding respectively.
        this.showDuration = CoroutineUtils.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 67);
        this.hideDuration = CoroutineUtils.resolveDuration(endIconHost.getContext(), R.attr.motionDurationShort3, 50);
        this.easingInterpolator = ChangedBits.resolveInterpolator(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, MotionEasing.LINEAR);
    }

    /**
     * A change in either direction cancels a running fade-in and starts the fade-out, so both
     * animators from q must already exist; passing the current value does nothing.
     */
    public final void setEndIconChecked(boolean checked) {
        if (this.endIconChecked != checked) {
            this.endIconChecked = checked;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }

    }

    public final void toggleDropdown() {
        // Returns quietly before l has bound an AutoCompleteTextView.
        if (this.autoCompleteTextView == null) { return; }
        // A toggle shortly after one started by an accessibility event is skipped once
        long elapsed = SystemClock.uptimeMillis() - this.lastTouchTime;
        // Example: a toggle 120 ms after the flagged event keeps clickPending and is swallowed; at
        // 450 ms, or when the clock reads earlier than lastTouchTime, the flag is dropped and the
        // toggle runs.
        if (elapsed < 0L || elapsed > 300L) {
            this.clickPending = false;
        }

        if (!this.clickPending) {
            this.setEndIconChecked(!this.endIconChecked);
            // The new state decides the action: checked requests focus and opens the popup,
            // unchecked closes it.
            if (this.endIconChecked) {
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
            } else {
                this.autoCompleteTextView.dismissDropDown();
            }
        } else {
            // Consumes the flag, so only one toggle is skipped per accessibility event.
            this.clickPending = false;
        }

    }

    @Override
    public final void a() {
        // With touch exploration on, an editable field gets its popup closed when d has no focus;
        // the deferred task is posted in every case.
        if (accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(autoCompleteTextView) && !d.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new DeferredTask(this, (byte) 18));
    }

    @Override
    public final int c() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int d() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener e() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener f() {
        return this.clickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener h() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean i(int type) {
        // Accepts every type except 0.
        return type != 0;
    }

    @Override
    public final boolean k() {
        return this.endIconChecked;
    }

    @Override
    public final void n(AccessibilityEvent event) {
        if (accessibilityManager.isEnabled() && !EditTextUtils.isEditable(autoCompleteTextView)) {
            boolean shouldUpdate;
            // shouldUpdate ends true only for a view-focused or accessibility-focused event that
            // arrives while the icon is checked but the popup is closed; a click event reaches
            // toggleDropdown regardless.
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                    || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
                shouldUpdate = true;
            } else {
                shouldUpdate = false;
            }
            // If the current state of the dropdown doesn't match, we need to show or hide the dropdown
            if (shouldUpdate && endIconChecked && !autoCompleteTextView.isPopupShowing()) {
                shouldUpdate = true;
            } else {
                shouldUpdate = false;
            }
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || shouldUpdate) {
                toggleDropdown();
                // We want to consume this event so that it will not open the dropdown twice
                clickPending = true;
                lastTouchTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public final void m(AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nodeInfo = info.a;
        // Non-editable fields pass the Spinner class name to info's j.
        if (!EditTextUtils.isEditable(autoCompleteTextView)) {
            info.j(Spinner.class.getName());
        }
        if (nodeInfo.isShowingHintText()) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void q() {
        // Fade-in runs from 0 to 1 over showDuration and fade-out from 1 to 0 over hideDuration,
        // sharing one interpolator; only the fade-out also gets the AnimatorEventHandler listener.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
        TimeInterpolator interpolator = this.easingInterpolator;
        fadeIn.setInterpolator(interpolator);
        fadeIn.setDuration((long) this.showDuration);
        fadeIn.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 1));
        this.fadeInAnimator = fadeIn;
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeOutAnimator.setInterpolator(interpolator);
        fadeOutAnimator.setDuration((long) this.hideDuration);
        fadeOutAnimator.addUpdateListener(new AnimatorUpdateHandler(this, (byte) 1));
        this.fadeOutAnimator = fadeOutAnimator;
        fadeOutAnimator.addListener(new AnimatorEventHandler(this, (byte) 3));
        Object systemService = this.c.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.accessibilityManager = (AccessibilityManager) systemService;
    }

    @Override
    public final void l(EditText editText) {
        // Any other EditText type is rejected with a RuntimeException before any state is changed.
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        } else {
            this.autoCompleteTextView = (AutoCompleteTextView) editText;
            this.autoCompleteTextView.setOnTouchListener(new TapTouchListener(this));
            this.autoCompleteTextView.setOnDismissListener(new DismissHandler(this));
            this.autoCompleteTextView.setThreshold(0);
            this.a.setErrorIconDrawable(null);
            // Input type 0 takes no typed input; with touch exploration on, d is then given
            // importance 2, which is View.IMPORTANT_FOR_ACCESSIBILITY_NO.
            if (!(editText.getInputType() != 0) && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.d.setImportantForAccessibility(2);
            }

            this.a.setEndIconVisible(true);
        }

    }

    @Override
    public final void r() {
        View view = this.autoCompleteTextView;
        // Does nothing when l never bound a view; otherwise removes the touch and dismiss
        // listeners that l installed.
        if (view != null) {
            view.setOnTouchListener((View.OnTouchListener) null);
            this.autoCompleteTextView.setOnDismissListener((AutoCompleteTextView.OnDismissListener) null);
        }

    }
}
