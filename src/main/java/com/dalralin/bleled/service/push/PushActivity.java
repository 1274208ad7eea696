/*
 * Routes push messages without showing anything of its own: it reads the PushMessage and the
 * INTENT_TYPE flag from its launching intent, forwards the message and finishes within onCreate. A
 * true flag (notification click) hands the message to the running MainActivity or, when none
 * exists, restarts the app through SplashActivity. A false or missing flag rebroadcasts the
 * message locally as BROADCAST_RECV_PUSHMSG.
 */
package com.dalralin.bleled.service.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalralin.bleled.app.SplashActivity;
import com.dalralin.bleled.app.main.MainActivity;

public class PushActivity extends AppCompatActivity {
    public static final String TAG = BaiduPushMessageReceiver.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage msg = (PushMessage)getIntent().getSerializableExtra("INTENT_PUSH_MSG");

        boolean isNotice = getIntent().getBooleanExtra("INTENT_TYPE", false);
        if (isNotice) {
            if (MainActivity.Companion.getInstance() == null) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("INTENT_PUSH_MSG", msg);
                // CLEAR_TASK together with NEW_TASK discards any existing task, so SplashActivity
                // starts the app fresh with the message attached.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                MainActivity.Companion.getInstance().onClickPushNotification(msg);
            }
        } else {
            Intent intent = new Intent("BROADCAST_RECV_PUSHMSG");
            intent.putExtra("INTENT_PUSH_MSG", msg);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finishAct();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void finishAct() {
        finish();
    }
}
