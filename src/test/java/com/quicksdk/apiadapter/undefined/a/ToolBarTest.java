/*
 * Drives the tool bar from y through a Robolectric activity and checks it by the overlay windows
 * that the window manager shadow records. The test calls y's methods in a set order, drags the
 * button, submits the dialog twice, then hides and shows the bar again. toolBarWindows counts the
 * overlays, and submitInDialog finds the field and the OK button by child index, which matches
 * ToolBarDialog's layout.
 */
package com.quicksdk.apiadapter.undefined.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest {

    @After
    public void tearDown() {
        // Runs y.c() after every test, including a test that fails before it reaches its own y.c()
        // call.
        y.c();
    }

    @Test
    public void toolBarShowsDragsOpensDialogAndHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        y.a(activity);
        y.b();
        // This is a second y.b() call, and the assertion below still expects one overlay window,
        // not two.
        y.b();
        List<View> windows = toolBarWindows(activity);
        assertEquals(1, windows.size());
        ViewGroup window = (ViewGroup) windows.get(0);
        View button = window.getChildAt(0);

        // The drag moves 30 right and 50 down (130−100 and 150−100), and the asserts expect the
        // window's layout position to match those offsets.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 150, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(30, params.x);
        assertEquals(50, params.y);

        // Two rounds check that the button opens a fresh dialog each time and that each entered
        // text comes back as a toast.
        submitInDialog(button, "first");
        submitInDialog(button, "second");

        y.a();
        assertEquals(0, toolBarWindows(activity).size());
        // After y.a() and y.c(), y.b() is expected to add no window until y.a(activity) is called
        // again.
        y.c();
        y.b();
        assertEquals(0, toolBarWindows(activity).size());
        y.a(activity);
        y.b();
        assertEquals(1, toolBarWindows(activity).size());
    }

    private static void submitInDialog(View button, String text) {
        button.performClick();
        // The content frame holds the layout passed to setContentView: its child 0 is the EditText
        // and its child 1 is the OK button.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText(text);
        content.getChildAt(1).performClick();
        // Runs the tasks queued on the main looper, so a toast posted after the OK click is
        // recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static List<View> toolBarWindows(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> found = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            // Only overlay-type windows count, so the activity's own window and the dialog's
            // window are left out.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                found.add(view);
            }
        }
        return found;
    }
}
