/*
 * Checks the start-up pieces that the manifest declares: the application class, the white launcher
 * splash with its delay before AppActivity opens, and the local notification receiver. Each test
 * uses the application that Robolectric builds from the manifest. The splash test moves the main
 * looper's clock by hand.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.jiayou.ccylz.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestIsDreamSkyApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DreamSkyApplication);
    }

    @Test
    public void launcherSplashIsWhiteThenOpensGame() {
        // setup() runs create, start and resume, so the splash's delayed task is already queued on
        // the main looper here.
        ActivityController<MySplashActivity> controller = Robolectric.buildActivity(MySplashActivity.class).setup();
        MySplashActivity splash = controller.get();
        ShadowActivity shadow = shadowOf(splash);
        // The stub splash paints its full-screen view with getBackgroundColor(), so this checks
        // the colour that MySplashActivity returns.
        assertEquals(Color.WHITE, ((ColorDrawable) shadow.getContentView().getBackground()).getColor());
        // One second in, nothing has started yet. The stub posts onSplashStop at 2000 ms, and the
        // next two seconds (3 s in total) pass that point, so AppActivity must then be started and
        // the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(AppActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void localNotificationIsPostedOnceUnderAppName() {
        Context context = RuntimeEnvironment.getApplication();
        LocalNotificationReceiver receiver = new LocalNotificationReceiver();
        // The test expects both messages to share one notification id, R.string.app_name, so the
        // manager keeps a single notification that shows the later text.
        receiver.onReceive(context, new Intent().putExtra("message", "first"));
        receiver.onReceive(context, new Intent().putExtra("message", "second"));

        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(R.string.app_name);
        assertEquals(R.drawable.icon, notification.icon);
        assertEquals(context.getString(R.string.app_name), notification.tickerText);
        // The mask keeps only the auto-cancel bit, so other flags on the notification do not
        // affect the check.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals("second", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification is expected to open Splash rather than AppActivity.
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
