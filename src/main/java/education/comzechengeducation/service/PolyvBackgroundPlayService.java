/*
 * Lets a playback screen bind to this service and show or clear an ongoing notification that
 * brings that screen back when tapped. The three static helpers bind the same way with
 * BIND_AUTO_CREATE, so the service is created if it is not running. onBind returns one shared
 * BackgroundPlayBinder. Its showNotification creates the channel and posts the notification, and
 * its three clear methods cancel the same id. onUnbind, which runs once all clients have
 * disconnected, cancels the notification.
 */
package education.comzechengeducation.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * 后台播放：播放页绑定本服务，退到后台时显示通知，点击通知回到播放页
 */
public class PolyvBackgroundPlayService extends Service {
    /**
     * The channel and notification ids are fixed, so each show replaces the single notification
     * instead of adding another.
     */
    private static final String CHANNEL_ID = "background_play";
    private static final int NOTIFICATION_ID = 1001;
    /**
     * One binder per service instance, returned to every client that binds.
     */
    private final BackgroundPlayBinder binder = new BackgroundPlayBinder();

    public static void bindPlayService(Activity activity, ServiceConnection connection) {
        activity.bindService(new Intent(activity, PolyvBackgroundPlayService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void bind(Activity activity, ServiceConnection connection) {
        bindPlayService(activity, connection);
    }

    public static void bindBackgroundService(Activity activity, ServiceConnection connection) {
        bindPlayService(activity, connection);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cancels the notification so it does not outlive the last binding. The base onUnbind
        // returns false, so a later rebind gets onBind again rather than onRebind.
        binder.clearNotification();
        return super.onUnbind(intent);
    }

    public class BackgroundPlayBinder extends Binder {

        /**
         * Shows the notification; tapping it brings the given activity back to the front.
         */
        public void showNotification(String title, String content, int icon, Activity activity) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0, and creating the same channel id
            // again keeps the existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台播放", NotificationManager.IMPORTANCE_LOW));
            }
            // Targets the caller's own class with REORDER_TO_FRONT. A tap therefore brings an
            // existing instance in the task to the front instead of stacking a new one.
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // With request code 0 and UPDATE_CURRENT, every show reuses one PendingIntent and
            // refreshes its Intent. FLAG_IMMUTABLE is required when targeting Android 12 and
            // later.
            PendingIntent pendingIntent = PendingIntent.getActivity(PolyvBackgroundPlayService.this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // setOngoing keeps the user from swiping the notification away, so it goes only
            // through a clear call or onUnbind.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(PolyvBackgroundPlayService.this, CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .build());
        }

        public void clearNotification() {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }

        public void cancelNotification() {
            clearNotification();
        }

        public void hideNotification() {
            clearNotification();
        }
    }
}
