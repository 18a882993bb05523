package app.assets.archive;

import app.base.AppHolder;

/** Reads the app's own package name and puts it in front of a name, so that the name is the app's alone. */
public class AppInfoReader {

    public static String withPrefix(String file) {
        return AppHolder.INSTANCE.getApplication().getPackageName() + "." + file;
    }
}
