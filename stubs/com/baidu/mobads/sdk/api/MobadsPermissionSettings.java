// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceID;
    private static boolean location;
    private static boolean storage;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allowed) { readDeviceID = allowed; }
    public static void setPermissionLocation(boolean allowed) { location = allowed; }
    public static void setPermissionStorage(boolean allowed) { storage = allowed; }
    public static void setPermissionAppList(boolean allowed) { appList = allowed; }

    public static boolean getPermissionReadDeviceID() { return readDeviceID; }
    public static boolean getPermissionLocation() { return location; }
    public static boolean getPermissionStorage() { return storage; }
    public static boolean getPermissionAppList() { return appList; }
}
