/*
 * Receives JPush broadcasts and dispatches on the intent action: a registration ID is posted on
 * the EventBus as a PushTokenEvent, an arriving notification bumps the notification counter in
 * CacheManager, and an opened notification routes to the notification screen either directly or
 * through the launcher with a deep link. Other actions are only logged. printBundle formats every
 * extra for the first log line, and onReceive swallows any exception thrown along the way.
 */
package com.welmevan.vmore.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welmevan.vmore.Logger;
import com.welmevan.vmore.app.VMoreApp;
import com.welmevan.vmore.app.data.CacheManager;
import com.welmevan.vmore.base.BaseActivity;
import com.welmevan.vmore.screen.landing.MainActivity;
import com.welmevan.vmore.screen.notify.NotifyActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 *
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-Example";

    public static final String NOTIFICATION_CHANNEL = "vmore_channel";
    private static final int NOTIFICATION_ID = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Everything runs inside one try, so an exception anywhere, such as printBundle reaching
        // keySet when the intent carries no extras, ends handling of this broadcast silently.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String token = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // The token is sent out as an event rather than stored here, so subscribers to
                // PushTokenEvent decide what to do with it.
                EventBus.getDefault().post(new BaseActivity.PushTokenEvent(token));
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + token);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                // Reads the current count and posts one more, e.g. 3 becomes 4; postValue delivers
                // the new value on the main thread, so it may be called from the receiver.
                CacheManager.INSTANCE.getNotifyLD()
                        .postValue(CacheManager.INSTANCE.getNotifyLD().getValue() + 1);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // In the foreground NotifyActivity is started directly; FLAG_ACTIVITY_NEW_TASK is
                // required because the receiver's context is not an Activity.
                if (VMoreApp.Companion.isAppForeground()) {
                    Intent notifyIntent = new Intent(context, NotifyActivity.class);
                    notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(notifyIntent);
                } else {
                    // The deep link is set before the launcher intent is started, so it is already
                    // in place when the launched activity starts.
                    MainActivity.Companion.setExtraDeepLink("v-more://notify");
                    Intent launch = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
                    context.startActivity(launch);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Known keys are read with typed getters; EXTRA is parsed as JSON and each of its keys
            // becomes its own line.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the output, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    // For EXTRA {"a":"1","b":"2"} this appends key:cn.jpush.android.EXTRA, value:
                    // [a - 1] and a second line for b; malformed JSON logs an error and the outer
                    // loop moves on to the remaining keys.
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
