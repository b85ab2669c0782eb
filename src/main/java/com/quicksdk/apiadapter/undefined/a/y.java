/*
 * Keeps one draggable button in a window added through the activity's WindowManager, so it floats
 * above the screen. The static a(Activity) builds the sole instance and its views; b() adds the
 * window, a() removes it, and c() removes it and forgets the instance, so a later a(Activity)
 * builds a new one. Dragging moves the window by rewriting its layout params, and a tap opens a
 * ToolBarDialog whose string callbacks come back as toasts.
 */
package com.quicksdk.apiadapter.undefined.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Floating tool bar button shown in an overlay window above the activity.
 */
public final class y {
    /**
     * Sole instance; a() and b() do nothing while it is null, so calls before a(Activity) or after
     * c() are ignored.
     */
    private static y instance = null;
    // last raw touch position while the button is dragged
    float startX;
    float startY;
    Activity activity;
    private final String TAG = "quicksdk ToolBar";
    /**
     * Tracks whether layout is attached to the window manager, so repeated show or hide calls
     * never add the view twice or remove a view that is not attached.
     */
    private boolean added = false;
    WindowManager.LayoutParams layoutParams;
    LinearLayout layout;
    ToolBarDialog dialog;
    WindowManager windowManager;

    private y(Activity activity) {
        this.activity = activity;
    }

    // Creates the tool bar once for the given activity.
    public static void a(Activity activity) {
        // A later call with another activity is ignored while an instance exists, so the first
        // activity stays in use until c() runs.
        if (instance == null) {
            instance = new y(activity);
            instance.init();
        }
    }

    // Hides the tool bar.
    public static void a() {
        if (instance != null) {
            instance.removeFloatView();
        }
    }

    // Shows the tool bar.
    public static void b() {
        if (instance != null) {
            instance.addFloatView();
        }
    }

    // Hides the tool bar and drops the instance.
    public static void c() {
        a();
        instance = null;
    }

    /**
     * Must run before the window can be shown, because addFloatView needs windowManager, layout
     * and layoutParams set here.
     */
    private void init() {
        this.layoutParams = new WindowManager.LayoutParams();
        this.windowManager = (WindowManager) this.activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.layoutParams.x = 0;
        this.layoutParams.y = 0;
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layout = new LinearLayout(this.activity);
        this.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        this.layout.setOrientation(LinearLayout.HORIZONTAL);
        Button mFloatView = new ToolBarButton(this.activity);
        this.layout.addView(mFloatView);
        mFloatView.setOnTouchListener(new OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y.this.startX = event.getRawX();
                        y.this.startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX();
                        float newY = event.getRawY();
                        // Example: x is 10 and startX is 100 when a move arrives at rawX 130, so x
                        // becomes 10 + 130 - 100 = 40 and startX becomes 130 for the next step.
                        y.this.layoutParams.x += (int) newX - (int) y.this.startX;
                        y.this.layoutParams.y += (int) newY - (int) y.this.startY;
                        y.this.windowManager.updateViewLayout(y.this.layout, y.this.layoutParams);
                        y.this.startX = newX;
                        y.this.startY = newY;
                        break;
                }
                // Returning false leaves the event to the button's own handling, which is what
                // still lets the click listener fire after a touch.
                return false;
            }
        });
        mFloatView.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // The dialog is built once and kept; later taps only show it again if it is hidden.
        if (this.dialog == null) {
            this.dialog = new ToolBarDialog(this.activity);
            this.dialog.setListener(new ToolBarDialogListener() {
                public final void onTextEntered(String content) {
                    showMessage(content);
                }
            });
            this.dialog.show();
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    private void removeFloatView() {
        if (this.added) {
            this.windowManager.removeView(this.layout);
            this.added = false;
        }
    }

    private void addFloatView() {
        if (!this.added) {
            this.windowManager.addView(this.layout, this.layoutParams);
            this.added = true;
        }
    }

    private void showMessage(final String str) {
        // Posting to the UI thread lets showMessage be called from any thread, since the toast is
        // shown from the main thread.
        this.activity.runOnUiThread(new Runnable() {
            public final void run() {
                Toast.makeText(y.this.activity, str, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
