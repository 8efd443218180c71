package com.onesignal;

import android.content.Context;

/** Stand-in for OneSignal push, not served here: keeps the app id that push starts with. */
public final class OneSignal {
    private static String appId;
    private static final Notifications notifications = new Notifications();

    private OneSignal() {}

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static Notifications getNotifications() {
        return notifications;
    }

    public static final class Notifications {
        public void requestPermission(boolean fallbackToSettings, Continue continuation) {
            // no push service here: there is no permission to ask for
        }
    }
}
