/*
 * Receives Firebase push messages and new registration tokens. A new token is passed to
 * RegistrationIntentService as the "token" extra. For each message that has a notification part,
 * the body is searched for a balance tag using one of two patterns, chosen by
 * ResponseString.getDMR(). A found balance is stored through ResponseString on the main thread,
 * and the home screen is then refreshed through BaseActivity.updateHomeUI. The notification part
 * is shown as a system notification through sendNotification whether or not the message also
 * carries data.
 */
package com.quarotra.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.norvalia.BeansLib.ResponseString;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quarotra.BaseActivity;
import com.quarotra.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    Pattern p;
    /**
     * pattern is used when getDMR() is 2. It matches "(BAL:", an optional space, a number with
     * optional decimals, an optional "|" and a second number, then ")", as in "(BAL: 250.50|100)".
     * pattern1 matches a single number, as in "(BAL:250.50)". update_bal is static, so every
     * instance shares it.
     */
    static String update_bal ="",pattern = "\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\|?([0-9]+)(\\.\\d+)?\\)",
            pattern1 = "\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\)";
    static String Recivermtcode = "";

    @Override
    public void onNewToken(String s)
    {
        // Token handling is done in RegistrationIntentService rather than here, and the new token
        // travels as the "token" extra.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        intent.putExtra("token", s);
        startService(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages with both data and a notification part are shown before any balance parsing
        // happens.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody(),remoteMessage.getNotification().getTitle());
        }

        try {
            // A message with no notification part gets neither a balance update nor a
            // notification.
            if(remoteMessage.getNotification() != null) {
                if (ResponseString.getDMR() == 2) {
                    p = Pattern.compile(pattern);
                } else {
                    p = Pattern.compile(pattern1);
                }

                // A message without a body carries no balance, and neither does the one before it.
                update_bal = "";
                String body = remoteMessage.getNotification().getBody();
                Matcher m = p.matcher(body == null ? "" : body);
                if (m.find()) {
                    // For "(BAL: 250.50|100)" the two replaces leave " 250.50|100", which the
                    // handler trims to "250.50|100" before storing it. With pattern1,
                    // "(BAL:250.50)" gives "250.50".
                    update_bal = m.group().replace("(BAL:", "").replace(")","");
                }

                if (update_bal != null && !update_bal.isEmpty()) {

                    // onMessageReceived runs off the main thread, so storing the balance and
                    // refreshing the UI are posted to the main looper. handleMessage reads the
                    // static update_bal when it runs, not when the message is posted.
                    Handler handler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message message) {

                            if (ResponseString.getDMR() == 2) {
                                ResponseString.setBal(String.valueOf(update_bal.trim()));
                            } else {
                                ResponseString.setBal(String.valueOf(update_bal.trim()));
                            }
                            ResponseString.setBal(String.valueOf(update_bal.trim()));
                            BaseActivity.updateHomeUI(getBaseContext());
                        }
                    };
                    handler.sendEmptyMessage(1);
                }
                // A message that also carries data was shown at the top already.
                if (remoteMessage.getData().size() == 0) {
                    sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                }
            }
        }
        catch(IndexOutOfBoundsException e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    private void sendNotification(String messageBody, String messageTitle) {
        // Creating a channel whose ID already exists does not reset the user's settings for that
        // channel, so calling this on every notification keeps one channel.
        String NOTIFICATION_CHANNEL_ID = "guj_rec_channel_id";
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Gujarat Recharge Channel", NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription("Gujarat Recharge notification channel");
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // BigTextStyle lets the full body expand beyond the single collapsed line that
        // setContentText shows.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.icon))
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));
        Notification notification = notificationBuilder.build();
        // Because the notification ID is fixed at 1, each new message replaces the one still
        // showing instead of stacking.
        notificationManager.notify(1, notification);
    }
}
