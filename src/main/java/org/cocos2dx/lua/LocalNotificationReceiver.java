/*
 * On each broadcast, posts a notification with the app icon and name that clears itself when
 * tapped, showing the broadcast's "message" and opening Splash in a new task.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jiayou.ccylz.R;

public class LocalNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new Notification(R.drawable.icon, context.getString(R.string.app_name), System.currentTimeMillis());
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                Intent mainIntent = new Intent(context, Splash.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                String msg = intent.getExtras().getString("message");
                notification.setLatestEventInfo(context, context.getString(R.string.app_name), msg, contentIntent);
                // The id is always R.string.app_name, so each new notification replaces the
                // previous one instead of stacking.
                notificationManager.notify(R.string.app_name, notification);
        }
}
