package com.welmevan.vmore;

import android.util.Log;

/**
 * Every method here is a no-op while LOG_ENABLE is false; flipping it routes all five levels
 * through the same debug call.
 */
public class Logger {

    // Set static boolean to false to hide all logs when in release
    private final static boolean LOG_ENABLE = false;

    /**
     * Send a VERBOSE log message
     *
     * @param tag     Tag is used to identify the source of a log message. It usually identifies the class or activity
     *                where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void v(String tag, String message) {
        // Verbose messages go out at debug level, so they cannot be filtered apart from d()
        // output.
        if (LOG_ENABLE)
            Log.d(tag, message);
    }

    /**
     * Send a DEBUG log message
     *
     * @param tag     Tag is used to identify the source of a log message. It usually identifies the class or activity
     *                where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void d(String tag, String message) {
        if (LOG_ENABLE)
            Log.d(tag, message);
    }

    /**
     * Send an INFO log message
     *
     * @param tag     Tag is used to identify the source of a log message. It usually identifies the class or activity
     *                where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void i(String tag, String message) {
        if (LOG_ENABLE)
            Log.d(tag, message);
    }

    /**
     * Send a WARN log message
     *
     * @param tag     Tag is used to identify the source of a log message. It usually identifies the class or activity
     *                where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void w(String tag, String message) {
        // Warnings are written at debug level too, so a warn-level filter will not show them.
        if (LOG_ENABLE)
            Log.d(tag, message);
    }

    /**
     * Send a ERROR log message
     *
     * @param tag     Tag is used to identify the source of a log message. It usually identifies the class or activity
     *                where the log call occurs.
     * @param message The message you would like logged.
     */
    public static void e(String tag, String message) {
        // Errors are also written at debug level, and nothing is logged while LOG_ENABLE is false.
        if (LOG_ENABLE)
            Log.d(tag, message);
    }
}
