/*
 * callnotif draws one random index below lenghtNotif and uses it for the title, content and link
 * arrays alike, so each of the three arrays must hold at least lenghtNotif entries. It creates the
 * channel on Android O and later, posts under a fixed id, and sets the splash's notified flag.
 */
package com.garrora.newstylemods.yandexmod;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Random;

/**
 * Posts one push notification picked at random from the lists that the splash loaded; tapping it
 * opens its link. notified then reads "true", so the download pages post it once.
 */
public class SendNshatostudiootif {

    /**
     * One fixed channel id is used for every post; creating a channel that already exists again is
     * allowed.
     */
    static final String CHANNEL_ID = "push";

    Context context;

    public SendNshatostudiootif(Context context) {
        this.context = context;
    }

    public void callnotif() {
        // nextInt throws for a bound of 0 or less. With lenghtNotif 2, index is 0 or 1.
        int index = new Random().nextInt(SplashActivshatostudioity.lenghtNotif);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashActivshatostudioity.notifLink[index]));
        // FLAG_IMMUTABLE keeps the wrapped view intent unchangeable, which newer Android versions
        // require a PendingIntent to declare.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.placeholder_image)
                .setContentTitle(SplashActivshatostudioity.notiftitle[index])
                .setContentText(SplashActivshatostudioity.notifContent[index])
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // With the fixed id 1, a new post replaces an earlier one that is still shown instead of
        // adding a second.
        manager.notify(1, notification);
        SplashActivshatostudioity.notified = "true";
    }
}
