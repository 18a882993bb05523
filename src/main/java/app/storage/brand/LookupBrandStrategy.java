/*
 * Reads the ROM name from one system property and switches to a second property when the first
 * equals a marker value. The version is a fixed decoded string.
 */
package app.storage.brand;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.assets.archive.DeviceInfo;
import app.support.text.strings.codec.PackedStringDecoder;

public class LookupBrandStrategy extends BrandStrategy {
    public LookupBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        String strStr = StringDecoder.decode(new byte[]{}, 168);
        String str = DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 35));
        // TextUtils.equals also accepts null, so a missing value simply fails this check.
        if (TextUtils.equals(PackedStringDecoder.decode(new byte[]{}, 186), str)) {
            str = DeviceInfo.getSystemProperty(strStr);
        }

        return str;
    }

    @Override
    public String getRomVersion() {
        return StringDecoder.decode(new byte[]{}, 203);
    }
}
