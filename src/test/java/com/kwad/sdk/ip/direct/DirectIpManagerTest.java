/*
 * Exercises direct-IP routing end to end. A config naming one recommended IP, the local
 * MockWebServer's, goes to DirectIpManager, and then an HTTP request to a host with no DNS entry
 * must reach that server. The test changes SDK-wide state (ServerUrls.baseUrl, the ConfigService
 * in ServiceProvider and IpSpeedTester.port), and tearDown restores the config service and base
 * URL.
 */
package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import com.kwad.sdk.ServerUrls;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo;

@RunWith(RobolectricTestRunner.class)
public class DirectIpManagerTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Puts the default config service back so later tests do not run with direct IP switched
        // on.
        ServiceProvider.put(ConfigService.class, new ConfigService.Default());
        ServerUrls.baseUrl = "";
    }

    /** The API host has no DNS entry: the request reaches this machine only through the IP the config handed in. */
    @Test
    public void apiHostIsResolvedToTheMeasuredDirectIp() throws Exception {
        server.enqueue(new MockResponse().setBody("config"));
        server.start();
        String ip = java.net.InetAddress.getByName(server.getHostName()).getHostAddress();
        String host = "api.ads.invalid";
        // The speed tester is given the mock server's port, so measuring the recommended IP
        // reaches that server.
        IpSpeedTester.port = server.getPort();
        // Points the SDK's base URL, behind the decoded prefix, at a host under .invalid, a
        // top-level domain that DNS never resolves.
        ServerUrls.baseUrl = o0ooOOoo.o0ooOOoo(new byte[]{}, 76) + host;
        ServiceProvider.put(ConfigService.class, new ConfigService.Default() {
            @Override
            public boolean isIpDirectEnabled() {
                return true;
            }
        });
        HttpDnsInfo info = new HttpDnsInfo();
        HttpDnsInfo.IpInfo node = new HttpDnsInfo.IpInfo();
        node.ip = ip;
        // With the backup and other lists empty, this node is the only IP the manager can choose.
        node.weight = 1;
        info.recommendList = new ArrayList<>(Collections.singletonList(node));
        info.backUpList = new ArrayList<>();
        info.otherList = new ArrayList<>();

        // The test treats update as asynchronous: it polls getCurrentIp every 50 ms, for at most
        // 10000 ms, until it is non-empty.
        DirectIpManager.update(info);
        long deadline = System.currentTimeMillis() + 10000;
        while (DirectIpManager.getCurrentIp().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(ip, DirectIpManager.getIpForHost(host));
        // A host other than the API host gets the empty string, not the direct IP.
        assertEquals("", DirectIpManager.getIpForHost("other.invalid"));

        // The URL names the unresolvable host, so a 200 shows that the HTTP client reached the
        // server by the direct IP and not through DNS.
        HttpResult result = HttpClientHelper.doGet("http://" + host + ":" + server.getPort() + "/config", null);
        assertEquals(200, result.statusCode);
        // takeRequest returns the request the mock server received, confirming the path was sent
        // unchanged.
        assertEquals("/config", server.takeRequest().getPath());
    }
}
