/*
 * Reads the ROM name from a system property, or from a second one when the first equals a marker.
 * Every occurrence of a decoded substring is then stripped from it. The version joins a decoded
 * prefix and separator with one of two property values.
 */
package app.storage.brand;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.assets.archive.DeviceInfo;
import app.support.text.strings.codec.PackedStringDecoder;

public class ReplacingBrandStrategy extends BrandStrategy {
    public ReplacingBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        String systemProperty = StringDecoder.decode(new byte[]{}, 6);
        String systemProperty2 = DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 144));
        if (TextUtils.equals(PackedStringDecoder.decode(new byte[]{}, 18), systemProperty2)) {
            systemProperty2 = DeviceInfo.getSystemProperty(systemProperty);
        }

        // String.replace removes every occurrence, not only the first.
        return systemProperty2.replace(PackedStringDecoder.decode(new byte[]{}, 195), "");
    }

    @Override
    public String getRomVersion() {
        String v = StringDecoder.decode(new byte[]{}, 238);
        String v1 = PackedStringDecoder.decode(new byte[]{}, 215);
        String v2 = PackedStringDecoder.decode(new byte[]{}, 36);
        // If this property equals the marker, the version joins the second prefix and separator
        // with another property's value. Otherwise it joins the first prefix and a different
        // separator with this value itself.
        String v3 = DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 26));
        return TextUtils.equals(PackedStringDecoder.decode(new byte[]{}, 97), v3) ? v1 + StringDecoder.decode(new byte[]{}, 63) + DeviceInfo.getSystemProperty(v2) : v + PackedStringDecoder.decode(new byte[]{}, 72) + v3;
    }
}
