/*
 * Registered through the drouter Service annotation as an Identifiable implementation. getId and
 * getName each return a newly decoded string on every call. The static block runs one decode call
 * when the class loads and discards its result.
 */
package app.databinding2;

import app.binding.feature.core.model.Identifiable;
import app.util.text.codec.strings.ObfuscatedHelper;

import com.chi.lp.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = Identifiable.class)
public final class ServiceInfoProvider implements Identifiable {

    static {
        StringDecoder.decode(new byte[]{}, 142);
    }

    @Override
    public Object getId() {
        return ObfuscatedHelper.decode(new byte[]{}, 97);
    }

    @Override
    public String getName() {
        return ObfuscatedHelper.decode(new byte[]{}, 99);
    }

    public static final class Placeholder {
    }
}
