// Stand-in for the bundled ad SDK's data-centre switch of its request hosts: with one host list here, a domain or
// URL stays as given.
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolve(String domain) {
        return domain;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
