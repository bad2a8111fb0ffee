/*
 * Two callbacks chosen by mode. Mode 0 marks a PropertyNode as configured, applies its config to
 * the owner, invalidates its semantics and returns false. Any other mode reads an autofill value;
 * if it is a toggle, it sets the owner's TOGGLE_STATE to On or Off and returns true, and otherwise
 * it returns false.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleAction implements ContentLambda3 {
    public final PropertyReceiver owner;
    public final byte mode;

    public ToggleAction(PropertyReceiver owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch(this.mode){
            case 0:
                PropertyNode node = (PropertyNode)p0;
                node.configured = true;
                node.config.applyTo(owner);
                SQLiteUtil.invalidateSemantics(node);
                return false;
            default:
                AutofillValue value = ((AutofillHolder)p0).value;
                // Autofill values that are not toggles become null, so nothing is set.
                Boolean toggleValue = value.isToggle() ? Boolean.valueOf(value.getToggleValue()) : null;
                boolean handled = false;
                if(toggleValue != null) {
                    boolean toggleVal = ((boolean)toggleValue.booleanValue());
                    ToggleState newState = ToggleState.Off;
                    if(toggleVal) {
                        newState = ToggleState.On;
                    }

                    ToggleKeyType jh = ToggleKeyConstants.TOGGLE_STATE;
                    ToggleKey[] keys = ToggleKeys.ALL;
                    ToggleKey toggleKey = ToggleKeys.ALL[26];

                    this.owner.set(jh, newState);
                    handled = true;
                }

                return handled;
        }

    }
}
