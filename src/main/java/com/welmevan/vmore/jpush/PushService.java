/*
 * Subclasses JCommonService without changes, so all push service behavior comes from the JPush
 * library.
 */
package com.welmevan.vmore.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
