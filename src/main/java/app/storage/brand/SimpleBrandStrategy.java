/*
 * Reads the ROM name and the ROM version straight from two system properties, with no fallback and
 * no later changes to the values.
 */
package app.storage.brand;

import app.assets.archive.DeviceInfo;
import app.support.text.strings.codec.PackedStringDecoder;

public class SimpleBrandStrategy extends BrandStrategy {
    public SimpleBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        return DeviceInfo.getSystemProperty(
                PackedStringDecoder.decode(new byte[]{}, 115));
    }

    @Override
    public String getRomVersion() {
        return DeviceInfo.getSystemProperty(
                PackedStringDecoder.decode(new byte[]{}, 10));
    }
}
