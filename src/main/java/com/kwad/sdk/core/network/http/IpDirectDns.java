/*
 * Resolves host names for the shared OkHttp client, preferring an address that DirectIpManager
 * supplies and falling back to the platform resolver when none is given or no addresses result.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.DirectIpManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class IpDirectDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // getAllByName turns the returned value into addresses; an unresolvable value throws
        // UnknownHostException to the caller.
        String ip = DirectIpManager.getIpForHost(hostname);
        if (!TextUtils.isEmpty(ip)) {
            List<InetAddress> iplist = Arrays.asList(InetAddress.getAllByName(ip));
            if (iplist != null && !iplist.isEmpty()) {
                Logger2.d(ByteStrings.decode(new byte[]{}, 19), new StringBuilder(ByteStrings.decode(new byte[]{}, 66)).append(iplist).toString());
                return iplist;
            } else {
                return SYSTEM.lookup(hostname);
            }
        }
        // The log message runs its own system lookup, so this path queries the resolver twice.
        Logger2.d(ByteStrings.decode(new byte[]{}, 158), new StringBuilder(ByteStrings.decode(new byte[]{}, 4)).append(SYSTEM.lookup(hostname)).toString());
        return SYSTEM.lookup(hostname);
    }
}
