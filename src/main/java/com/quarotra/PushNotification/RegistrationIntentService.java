/*
 * Runs on an IntentService worker thread and forwards the FCM token from
 * MessagingService.onNewToken as a local broadcast on Constants.token_send_broadcast. If building
 * or sending that broadcast throws, the error is logged to Crashlytics and SessionManage records
 * the token status as false.
 */
package com.quarotra.PushNotification;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.Constants;
import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class RegistrationIntentService extends IntentService
{
    private static final String TAG = "RegIntentService";
    SessionManage session;

    public RegistrationIntentService()
    {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        try
        {
            // A LocalBroadcastManager broadcast reaches only receivers in this process that are
            // registered for token_send_broadcast.
            Intent intentSend = new Intent(Constants.token_send_broadcast);
            // These two flags travel with the token for the receiver to read, and both are false
            // here.
            intentSend.putExtra("success_dialog", false);
            intentSend.putExtra("progressNeed", false);
            intentSend.putExtra("token", intent.getStringExtra("token"));
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentSend);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Crashlytics.logException(e);
            session = new SessionManage(getApplicationContext());
            session.setTokenStatus(false);
        }
    }
}
