package app.util.text;

import app.assets.archive.AppInfoReader;

/**
 * Delegates string resolution to {@link AppInfoReader}.
 */
public class TextResolver {

    public static String resolve(String file) {
        return AppInfoReader.withPrefix(file);
    }
}
