/*
 * Callback through which the tool bar's dialog hands back the text that was entered.
 */
package com.quicksdk.apiadapter.undefined.a;

public interface ToolBarDialogListener {
    void onTextEntered(String content);
}
