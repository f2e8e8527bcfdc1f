// Stand-in for cn.jpush.android.api.JPushInterface (the JPush SDK), a remote push service with
// native code. Plain stand-in: init and setDebugMode only record their arguments, and nothing is
// received from any server. The SDK's broadcast actions and extras are here, and a run or test
// sends the broadcasts the SDK would send, to the app's own receivers (jpush/MyReceiver):
//   JPushInterface.sendRegistration(context, "registration-id")
//   JPushInterface.sendNotificationReceived(context, notificationId)
//   JPushInterface.sendNotificationOpened(context, notificationId)
//   JPushInterface.sendBroadcast(context, action, extras)   (any other action)
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debugMode;
    private static Context applicationContext;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Records the application context; no connection is made. */
    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Whether init has been called. */
    public static boolean isInited() {
        return applicationContext != null;
    }

    /** The broadcast the SDK sends once the device is registered for pushes. */
    public static void sendRegistration(Context context, String registrationId) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_REGISTRATION_ID, registrationId);
        sendBroadcast(context, ACTION_REGISTRATION_ID, extras);
    }

    /** The broadcast the SDK sends when a notification arrives. */
    public static void sendNotificationReceived(Context context, int notificationId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        sendBroadcast(context, ACTION_NOTIFICATION_RECEIVED, extras);
    }

    /** The broadcast the SDK sends when the user taps a notification. */
    public static void sendNotificationOpened(Context context, int notificationId) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, notificationId);
        sendBroadcast(context, ACTION_NOTIFICATION_OPENED, extras);
    }

    /**
     * Sends action with extras to the app's own receivers, in the app's package and with its
     * package name as category, as the SDK does.
     */
    public static void sendBroadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        context.sendBroadcast(intent);
    }
}
