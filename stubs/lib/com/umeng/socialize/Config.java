/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; the service
 * is not rebuilt): the SDK's debug switch.
 */
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
