/*
 * Drives a text field's end icon that toggles password masking. The icon counts as checked
 * whenever the attached EditText is not using PasswordTransformationMethod. setUp masks the listed
 * password input types, and tearDown masks the field again. The EditText arrives through
 * onEditTextAttached; until then setUp and tearDown do nothing and isIconChecked returns true.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torterix.medtimer.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText editText;
    public int iconRes;
    public final PasswordToggleClickListener clickListener;

    public PasswordToggleDelegate(EndCompoundLayout endIconHost, int iconRes) {
        super(endIconHost);

        // This default icon is replaced below only when a non-zero resource id is passed in.
        this.iconRes = R.drawable.design_password_eye;
        clickListener = new PasswordToggleClickListener(this, (byte) 5);
        if (iconRes != 0) {
            this.iconRes = iconRes;
        }
    }

    @Override
    public final void initialize() {
        refreshIconState();
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final boolean isIconActivable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        // Returns true (text shown) when no field is attached, or when the field's transformation
        // is not the password one.
        TextView editText = this.editText;
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setUp() {
        TextView editText = this.editText;
        // Number, text, visible and web password input types
        if (editText != null && (editText.getInputType() == 16
                || editText.getInputType() == 128
                || editText.getInputType() == 144
                || editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void tearDown() {
        TextView editText = this.editText;
        // Unlike setUp, this restores masking whatever the field's input type is.
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final int getIconDrawableResId() {
        return iconRes;
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return clickListener;
    }
}
