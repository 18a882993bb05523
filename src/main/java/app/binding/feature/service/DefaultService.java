/*
 * Provides an Identifiable implementation registered with DRouter. Its id and name are decoded
 * strings.
 */
package app.binding.feature.service;

import com.chi.lp.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.binding.feature.core.model.Identifiable;

/**
 * Registers this class with DRouter as an implementation of Identifiable, so the router can
 * resolve this type.
 */
@Service(function = Identifiable.class)
public final class DefaultService implements Identifiable {
    static {
        StringDecoder.decode(new byte[]{}, 25);
    }

    @Override
    public Object getId() {
        // The string is decoded again on every call, and nothing is cached.
        return StringDecoder.decode(new byte[]{}, 133);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 103);
    }

    public static final class Registration {

    }
}
