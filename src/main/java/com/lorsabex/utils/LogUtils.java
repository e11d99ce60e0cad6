/*
 * Writes a message at debug level through the Logger library.
 */
package com.lorsabex.utils;

import com.orhanobut.logger.Logger;

public class LogUtils {
    public static void log(String message) {
        Logger.d(message);
    }
}
