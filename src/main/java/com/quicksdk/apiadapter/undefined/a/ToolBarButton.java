/*
 * The floating tool bar's button. It has no art, so it shows a short word.
 */
package com.quicksdk.apiadapter.undefined.a;

import android.content.Context;
import android.widget.Button;

public final class ToolBarButton extends Button {

    public ToolBarButton(Context context) {
        super(context);
        setText("Tool");
    }
}
