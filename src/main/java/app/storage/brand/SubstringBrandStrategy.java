/*
 * Reads the ROM name from one system property, or from a second one when the first equals a
 * marker, and drops its first character. The version is a fixed decoded string.
 */
package app.storage.brand;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.assets.archive.DeviceInfo;
import app.support.text.strings.codec.PackedStringDecoder;

public class SubstringBrandStrategy extends BrandStrategy {
    public SubstringBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        String systemProperty = PackedStringDecoder.decode(new byte[]{}, 37);
        String systemProperty2 = DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 25));
        if (TextUtils.equals(PackedStringDecoder.decode(new byte[]{}, 114), systemProperty2)) {
            systemProperty2 = DeviceInfo.getSystemProperty(systemProperty);
        }

        // substring(1) gives an empty string for a one-character value and throws for an empty
        // one.
        return systemProperty2.substring(1);
    }

    @Override
    public String getRomVersion() {
        return PackedStringDecoder.decode(new byte[]{}, 116);
    }
}
