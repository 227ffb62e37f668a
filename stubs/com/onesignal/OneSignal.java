// Stand-in for the push service (not served here): it keeps the app id and the handlers it is
// given; no notification ever arrives, so they are never called.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSNotificationWillShowInForegroundHandler {
        void notificationWillShowInForeground(OSNotificationReceivedEvent event);
    }

    public static class OSNotificationOpenedResult {
    }

    public static class OSNotificationReceivedEvent {
        private final OSNotification notification = new OSNotification();

        public OSNotification getNotification() {
            return notification;
        }

        /**
         * Shows nothing, unlike OneSignal, where completing with the notification displays it.
         */
        public void complete(OSNotification notification) {
        }
    }

    static String appId;
    static OSNotificationOpenedHandler notificationOpenedHandler;
    static OSNotificationWillShowInForegroundHandler notificationWillShowInForegroundHandler;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void initWithContext(Context context) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setNotificationWillShowInForegroundHandler(OSNotificationWillShowInForegroundHandler handler) {
        notificationWillShowInForegroundHandler = handler;
    }

    /**
     * Logs every message at verbose whatever its level, unlike OneSignal, which honors the level.
     */
    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.v("OneSignal", message);
    }
}
