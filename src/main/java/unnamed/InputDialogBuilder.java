/*
 * Collects the dialog's settings in public fields; show() then builds a single-line EditText
 * inside a padded FrameLayout and shows a Material alert dialog around it. The fields are read
 * when show() runs, so they must be set before the call; onResult and onCancel may stay null.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

/**
 * A dialog that asks for one line of text: the title, the field's hint, its starting text and
 * input type. OK hands the entered text to onResult; Cancel (or back) closes it and tells onCancel.
 */
public final class InputDialogBuilder {
    public final Context context;
    public String title;
    public int hintRes;
    public String initialText = "";
    public int inputType = InputType.TYPE_CLASS_TEXT;
    public Function1 onResult;
    public CancelCallback onCancel;

    public InputDialogBuilder(Context context) {
        this.context = context;
    }

    public final void show() {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setInputType(inputType);
        input.setText(initialText);
        // Zero means no hint resource, so the field gets no hint.
        if (hintRes != 0) {
            input.setHint(hintRes);
        }
        FrameLayout frame = new FrameLayout(context);
        // 20 dp turned into pixels by the screen density: at density 2.0 the sides get 40 px, the
        // top 20 px and the bottom none.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(input);
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(frame)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The text is read when OK is pressed, not when the dialog was built.
                    if (onResult != null) {
                        onResult.invoke(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    // Reached from the Cancel button, which calls dialog.cancel(), as well as from
                    // back, so both tell onCancel the same way.
                    if (onCancel != null) {
                        onCancel.cancel();
                    }
                })
                .show();
    }
}
