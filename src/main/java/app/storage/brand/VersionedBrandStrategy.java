/*
 * Builds the ROM name by removing another property's value plus a suffix from one property's
 * value. The version comes from the leading number of that name.
 */
package app.storage.brand;

import com.chi.lp.StringDecoder;

import app.assets.archive.DeviceInfo;
import app.support.text.strings.codec.PackedStringDecoder;

public class VersionedBrandStrategy extends BrandStrategy {
    public VersionedBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        String last = DeviceInfo.getSystemProperty(PackedStringDecoder.decode(new byte[]{}, 66));
        return DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 46))
                .replace(last + StringDecoder.decode(new byte[]{}, 215), "");
    }

    @Override
    public String getRomVersion() {
        int num;
        try {
            // Calls getRomName again, splits the name on a decoded regex and parses the first
            // piece. For example, 6 gives the first string below and 5 gives the second. Any parse
            // failure returns a third fixed string.
            num = Integer.parseInt(getRomName().split(PackedStringDecoder.decode(new byte[]{}, 252))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return PackedStringDecoder.decode(new byte[]{}, 178);
        }
        return (num > 5 ? StringDecoder.decode(new byte[]{}, 249) :
                StringDecoder.decode(new byte[]{}, 247));
    }
}
