package com.kwad.sdk.core.info;

import com.chi.lp.TextCipher;
import com.kwad.sdk.core.log.Logger2;

import protect.runtime.strings.codec.impl.StringDecoder;

/**
 * InfoProviderFactory — selects and caches the correct {@link InfoProvider}
 * based on the full-info configuration flag.
 */
public final class InfoProviderFactory {

    private static InfoProvider basicInstance;
    private static InfoProvider fullInstance;

    /**
     * Return a provider configured with the given settings.
     *
     * @param useFullInfo    whether to include the full set of device fields
     * @param addInfoPrefix  whether the provider prepends its prefix to the
     *                       value string
     */
    public static InfoProvider getProvider(boolean useFullInfo, boolean addInfoPrefix) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 27), TextCipher.decrypt(new byte[]{}, 124) + useFullInfo
                + StringDecoder.decode(new byte[]{}, 122) + addInfoPrefix);

        InfoProvider provider;

        if (useFullInfo) {
            if (fullInstance == null) {
                fullInstance = new FullInfoProvider();
            }
            provider = fullInstance;
        } else {
            if (basicInstance == null) {
                basicInstance = new BasicInfoProvider();
            }
            provider = basicInstance;
        }

        provider.setPrefixEnabled(addInfoPrefix);

        Logger2.d(TextCipher.decrypt(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 193) + provider);
        return provider;
    }
}
