// Stand-in for cn.jpush.android.service.JCommonService (the JPush SDK), a remote push service with
// native code. Plain stand-in: a service the app can subclass and declare; it binds to nothing.
// Push broadcasts are sent with cn.jpush.android.api.JPushInterface's send* methods.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
