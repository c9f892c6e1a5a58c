package com.os.falcon.net.sdk.api.util;

import org.apache.log4j.PropertyConfigurator;

/** Stand-in for the falcon network SDK: configures log4j. */
public class LogUtil {
    public static void init(String path) {
        PropertyConfigurator.configure(path);
    }
}
