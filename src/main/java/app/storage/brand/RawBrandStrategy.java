/*
 * Fallback for brands that match nothing: the ROM name comes from a single system property, and
 * the version is just the raw Build.BRAND value.
 */
package app.storage.brand;

import android.os.Build;

import com.chi.lp.StringDecoder;

import app.assets.archive.DeviceInfo;

public class RawBrandStrategy extends BrandStrategy {
    public RawBrandStrategy() {
        super();
    }

    @Override
    public String getRomName() {
        return DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 69));
    }

    @Override
    public String getRomVersion() {
        return Build.BRAND;
    }
}
