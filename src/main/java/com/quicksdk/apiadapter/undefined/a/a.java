/*
 * The dialog that a tap on the tool bar's button opens: one text field and an OK button, which
 * hands the field's text to the listener set by a(e) and dismisses the dialog.
 */
package com.quicksdk.apiadapter.undefined.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class a extends Dialog {
    private e listener;

    public a(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        layout.addView(input);
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                listener.a(input.getText().toString());
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    public final void a(e listener) {
        this.listener = listener;
    }
}
