/*
 * The dialog that a tap on the tool bar's button opens: one text field and an OK button, which
 * hands the field's text to the listener set by setListener and dismisses the dialog.
 */
package com.quicksdk.apiadapter.undefined.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class ToolBarDialog extends Dialog {
    private ToolBarDialogListener listener;

    public ToolBarDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        layout.addView(input);
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                listener.onTextEntered(input.getText().toString());
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    public final void setListener(ToolBarDialogListener listener) {
        this.listener = listener;
    }
}
