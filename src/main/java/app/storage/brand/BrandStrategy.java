/*
 * Base for per-brand ROM probes. detect lower-cases Build.BRAND, compares it with decoded brand
 * names and builds one of six subclasses, each with its own getRomName and getRomVersion. A brand
 * that matches nothing gets RawBrandStrategy, so detect never returns null.
 */
package app.storage.brand;

import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import app.support.text.strings.codec.PackedStringDecoder;

public abstract class BrandStrategy  {

    /**
     * getClass resolves to the runtime subclass even inside this base constructor, so this holds
     * the subclass's simple name.
     */
    private final String className;

    public BrandStrategy() {
        this.className = getClass().getSimpleName();
    }

    // Picks the strategy matching the lower-cased device brand.
    public static BrandStrategy detect() {
        String brand = Build.BRAND.toLowerCase();
        BrandStrategy brandStrategy;
        if (TextUtils.equals(brand, PackedStringDecoder.decode(new byte[]{}, 204))) {
            brandStrategy = new VersionedBrandStrategy();
        } else if (TextUtils.equals(brand, PackedStringDecoder.decode(new byte[]{}, 253)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 41))) {
            brandStrategy = new ReplacingBrandStrategy();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 8)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 65))) {
            brandStrategy = new LookupBrandStrategy();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 83)) || TextUtils.equals(brand, PackedStringDecoder.decode(new byte[]{}, 59)) || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 139))) {
            brandStrategy = new SubstringBrandStrategy();
        } else {
            // Null here means no brand matched; the return below replaces it with
            // RawBrandStrategy.
            brandStrategy = TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 212)) ? new SimpleBrandStrategy() : null;
        }
        return brandStrategy == null ? new RawBrandStrategy() : brandStrategy;
    }

    public abstract String getRomName();

    public abstract String getRomVersion();
}
