package com.cicada.player.utils;

import android.content.Context;

/**
 * Stand-in for the Aliyun (cicada) player's Logger (the SDK is not served by any registry here).
 * It only records the settings; the stand-in player logs nothing.
 */
public class Logger {

    public enum LogLevel { AF_LOG_LEVEL_TRACE }

    private static Logger instance;

    public boolean consoleLog;
    public LogLevel logLevel;

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
