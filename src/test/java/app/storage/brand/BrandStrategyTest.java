/*
 * Checks which reader BrandStrategy.detect picks from Build.BRAND. A brand it does not recognise
 * gets RawBrandStrategy, whose ROM version is the brand string itself, and a brand it names gets
 * VersionedBrandStrategy.
 */
package app.storage.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.support.text.strings.codec.PackedStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BrandStrategyTest {
    @Test
    public void detectPicksTheRomReaderForTheBrand() {
        // "Acme" matches none of the names detect checks, so it falls through to the raw reader.
        ShadowBuild.setBrand("Acme");
        BrandStrategy other = BrandStrategy.detect();
        assertTrue(other instanceof RawBrandStrategy);
        assertEquals("Acme", other.getRomVersion());

        // The hidden brand names arrive as their decoder tokens.
        ShadowBuild.setBrand(PackedStringDecoder.decode(new byte[]{}, 204));
        assertTrue(BrandStrategy.detect() instanceof VersionedBrandStrategy);
    }
}
