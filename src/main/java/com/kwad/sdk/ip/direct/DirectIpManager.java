/*
 * Picks a direct IP address for the SDK's base host from HTTP DNS data. update() stores the
 * recommend, backup and other lists, starts a worker HandlerThread and posts message 1. That
 * message measures latencies, keeps the fast nodes and selects one: a uniform random recommend
 * node (type 1), a weighted random backup node (type 2), or the head of the other-list priority
 * queue (type 3). getIpForHost() hands out that IP while the feature is enabled, the host matches
 * the base URL, no network switch has been seen and failures stay at three or fewer.
 * triggerReset() posts message 2, which discards the current node and picks again. All state is
 * static and shared between caller threads and the worker thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.uUHh;
import com.kwad.sdk.ServerUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ContextService;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo;

public final class DirectIpManager {
    /**
     * Raw candidates from the last accepted response; update() replaces these references, and
     * removeCurrentFromLists() drops failed IPs so the next refresh does not measure them again.
     */
    private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList();
    private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList();
    /**
     * Measured recommend nodes under the latency threshold; any choice among them is uniform, so
     * their weights are ignored.
     */
    private static List<IpResult> primaryNodes = new CopyOnWriteArrayList();
    private static List<IpResult> weightedNodes = new CopyOnWriteArrayList();
    /**
     * Other-list nodes ordered by IpResult's natural ordering; only the head is ever read or
     * polled.
     */
    private static PriorityBlockingQueue<IpResult> sortedNodes = new PriorityBlockingQueue();
    private static IpResult currentNode;
    private static AtomicInteger failureCount = new AtomicInteger(0);
    private static volatile boolean enabled;
    private static volatile boolean refreshing = false;
    /**
     * These stay at -1 until a refresh produces a value, and they keep the previous value when a
     * later refresh finds no nodes.
     */
    private static float primaryAvgLatency = -1.0F;
    private static float weightedAvgLatency = -1.0F;
    private static float bestLatency = -1.0F;
    /**
     * 0 means no selection, 1 a recommend node, 2 a weighted backup node, 3 the queue head.
     */
    private static int type = 0;
    private static HandlerThread workerThread;
    private static Handler workerHandler;
    /**
     * -1 means not loaded yet; initMaxLatency() fills it once, from config or with 200.
     */
    private static int maxLatency = -1;
    private static volatile boolean networkSwitched = false;
    private static volatile boolean networkChanged = false;

    private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public final void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            // The first callback only sets networkChanged; the second and later ones set
            // networkSwitched. Nothing in this class clears networkSwitched, so hasRetryBudget()
            // refuses direct IPs from then on.
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 253), uUHh.o0ooOOoo(new byte[]{}, 78));
            if (networkChanged) {
                networkSwitched = true;
                Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 172), o0ooOOoo.o0ooOOoo(new byte[]{}, 188));
            } else {
                networkChanged = true;
            }
        }
    };

    private static Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            refresh();
        }
    };

    /**
     * loadSortedNodes() does not apply the latency threshold, so it is checked here; the
     * comparison is strict. If the head is too slow, currentNode and type keep their earlier
     * values.
     */
    private static void selectFromQueue() {
        if (sortedNodes.isEmpty()) {
            return;
        }
        IpResult top = sortedNodes.peek();
        if (top.getLatency() < maxLatency) {
            currentNode = top;
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 11), uUHh.o0ooOOoo(new byte[]{}, 35) + currentNode);
            type = 3;
        }
    }

    /**
     * Example: backup weights 3, 1 and 2 give a total of 6. If the draw is 4, then 4-3=1, 1-1=0
     * and 0-2=-2 is below zero, so index 2 is chosen. Null entries add nothing to the total. A
     * non-positive total returns false, which sends selectIp() to the queue.
     */
    private static boolean pickWeightedCandidate() {

        List<IpResult> primary = primaryNodes;
        List<IpResult> weighted = weightedNodes;
        if (!primary.isEmpty()) {
            Random random = new Random();
            currentNode = primary.get(random.nextInt(primary.size()));
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 154), uUHh.o0ooOOoo(new byte[]{}, 210) + currentNode);
            type = 1;
            return true;
        }
        if (!weighted.isEmpty()) {
            Random random = new Random();
            int totalWeight = 0;
            for (IpResult source : weighted) {
                if (source != null) {
                    totalWeight = totalWeight + source.getWeight();
                }
            }
            if (totalWeight <= 0) {
                return false;
            }
            // The draw lies in [0, totalWeight), so the loop reaches a negative value at the
            // latest on the last positively weighted entry.
            int target = random.nextInt(totalWeight);
            int cursor = 0;
            for (int index = 0; index < weighted.size(); index++) {
                if (weighted.get(index) != null) {
                    target = target - weighted.get(index).getWeight();
                }
                if (target < 0) {
                    cursor = index;
                    break;
                }
            }
            currentNode = weighted.get(cursor);
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 104), uUHh.o0ooOOoo(new byte[]{}, 222) + currentNode);
            type = 2;
            return true;
        }
        return false;
    }

    /**
     * Used only when neither the recommend nor the backup list produced a usable node. Each IP is
     * measured in turn on the calling thread, and every successful result is queued. bestLatency
     * records the head's latency.
     */
    private static void loadSortedNodes() {
        List<HttpDnsInfo.IpInfo> others = otherList;

        if (!others.isEmpty()) {
            for (HttpDnsInfo.IpInfo other : others) {
                if (other != null && !TextUtils.isEmpty(other.ip)) {
                    IpResult result = IpSpeedTester.measureLatency(other.ip, maxLatency);
                    if (result.isSuccess()) {
                        sortedNodes.offer(result);
                    }
                }
            }
            IpResult bestNode = sortedNodes.peek();
            if (bestNode != null) {
                bestLatency = bestNode.getLatency();
            }
        }
    }

    /**
     * Does nothing when the response is null, ConfigService is missing or the feature is disabled.
     * The enabled flag is re-read on every call, so a disabled config turns off getIpForHost() and
     * triggerReset() as well.
     */
    public static void update(HttpDnsInfo response) {
        if (response == null) {
            return;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Logger.w(uUHh.o0ooOOoo(new byte[]{}, 96), o0ooOOoo.o0ooOOoo(new byte[]{}, 102));
            return;
        }

        enabled = configService.isIpDirectEnabled();
        Logger.d(uUHh.o0ooOOoo(new byte[]{}, 115), o0ooOOoo.o0ooOOoo(new byte[]{}, 78) + enabled);
        if (!enabled) {
            return;
        }

        Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 23), response.toString());
        recommendList = response.recommendList;
        backUpList = response.backUpList;
        otherList = response.otherList;

        // An all-empty response leaves the worker unstarted, so no refresh runs.
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            Logger.w(o0ooOOoo.o0ooOOoo(new byte[]{}, 179), o0ooOOoo.o0ooOOoo(new byte[]{}, 221));
            return;
        }
        // init() must run first, because scheduleRefresh() posts nothing while workerHandler is
        // null.
        init();
        scheduleRefresh();
    }

    /**
     * The weight is copied before the success check so weighted averaging and picking can read it.
     * A node is kept only if measurement succeeds and its latency is strictly under maxLatency.
     */
    private static void buildNodes(List<HttpDnsInfo.IpInfo> nodeInfos, List<IpResult> nodes) {
        if (nodeInfos == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo nodeInfo : nodeInfos) {
            if (nodeInfo != null && !TextUtils.isEmpty(nodeInfo.ip)) {
                Logger.d(uUHh.o0ooOOoo(new byte[]{}, 146), nodeInfo.toString());
                IpResult result = IpSpeedTester.measureLatency(nodeInfo.ip, maxLatency);
                result.setWeight(nodeInfo.weight);
                if (result.isSuccess() && result.getLatency() < maxLatency) {
                    nodes.add(result);
                }
            }
        }
    }

    private static void clear() {
        primaryNodes.clear();
        weightedNodes.clear();
        sortedNodes.clear();
    }

    /**
     * Rebuilds the measured node sets from the current recommend and backup lists. maxLatency is
     * loaded first because buildNodes() and the measurements depend on it. The list references are
     * read before measuring, so a concurrent update() does not change which lists this pass uses.
     */
    private static void doRefresh() {
        initMaxLatency();
        List<HttpDnsInfo.IpInfo> savedRecommend = recommendList;
        List<HttpDnsInfo.IpInfo> savedBackup = backUpList;


        clear();
        // The refreshing flag keeps a second pass from starting while one is measuring; every
        // return path below resets it to false.
        if (refreshing) {
            Logger.d(uUHh.o0ooOOoo(new byte[]{}, 235), uUHh.o0ooOOoo(new byte[]{}, 31));
            return;
        }
        Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 87), uUHh.o0ooOOoo(new byte[]{}, 228));

        refreshing = true;
        averagePrimary(savedRecommend);
        averageWeighted(savedBackup);
        // The other list is used only as a fallback, and only when config allows it.
        if (primaryNodes.isEmpty() && weightedNodes.isEmpty()) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                refreshing = false;
                return;
            }
            if (configService.isIpDirectOtherListEnabled()) {
                loadSortedNodes();
            } else {
                Logger.d(uUHh.o0ooOOoo(new byte[]{}, 219), o0ooOOoo.o0ooOOoo(new byte[]{}, 190));
                refreshing = false;
                return;
            }
        }
        refreshing = false;
        Logger.d(uUHh.o0ooOOoo(new byte[]{}, 223), uUHh.o0ooOOoo(new byte[]{}, 150));
    }

    /**
     * The order matters: the source lists and node sets are cleaned while currentNode still names
     * the failed IP, then a replacement is chosen from what is left, and only then is everything
     * measured again. After the fourth failure the count is 4, which exceeds the limit in
     * hasRetryBudget().
     */
    public static void handleCurrentIpFailure() {
        failureCount.getAndIncrement();
        Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 3), uUHh.o0ooOOoo(new byte[]{}, 67) + failureCount.intValue());

        removeCurrentFromLists();
        removeCurrentNode();

        type = 0;
        selectIp();
        doRefresh();
    }


    /**
     * Every path shown returns a non-null string; an empty string means the caller should use
     * normal resolution.
     */
    @Nullable
    public static String getIpForHost(String host) {
        if (!enabled) {
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 160), o0ooOOoo.o0ooOOoo(new byte[]{}, 48));
            return "";
        }
        if (isHostMismatch(host)) {
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 117), o0ooOOoo.o0ooOOoo(new byte[]{}, 16) + host);
            return "";
        }
        if (!hasRetryBudget()) {
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 26), uUHh.o0ooOOoo(new byte[]{}, 250));
            return "";
        }
        String currentIp = getCurrentIp();
        Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 221), uUHh.o0ooOOoo(new byte[]{}, 125) + currentIp);
        return currentIp;
    }

    private static boolean isHostMismatch(String host) {
        // The host is joined to a fixed prefix and compared with the whole base URL, so any other
        // host gets no direct IP.
        boolean mismatch = !TextUtils.equals(o0ooOOoo.o0ooOOoo(new byte[]{}, 76) + host, ServerUrls.getBaseUrl());
        if (mismatch) {
            Logger.d(uUHh.o0ooOOoo(new byte[]{}, 143), uUHh.o0ooOOoo(new byte[]{}, 69) + ServerUrls.getBaseUrl() + o0ooOOoo.o0ooOOoo(new byte[]{}, 201) + host);
        }
        return mismatch;
    }

    private static boolean hasRetryBudget() {
        if (networkSwitched) {
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 253), uUHh.o0ooOOoo(new byte[]{}, 204));
            return false;
        }
        int count = failureCount.get();
        Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 37), uUHh.o0ooOOoo(new byte[]{}, 35) + count);
        // At most three recorded failures are tolerated; no code in this class resets the count.
        return count <= 3;
    }

    /**
     * An empty string means no node is selected, for example before the first refresh or right
     * after a failure clears the node.
     */
    public static String getCurrentIp() {
        IpResult node = currentNode;
        return node != null ? node.getIp() : "";
    }

    public static int getType() {
        return type;
    }

    public static float getPrimaryAvgLatency() {
        return primaryAvgLatency;
    }

    public static float getWeightedAvgLatency() {
        return weightedAvgLatency;
    }

    public static float getBestLatency() {
        return bestLatency;
    }

    /**
     * Posts message 2 only when a node is actually selected, so a reset with nothing selected
     * costs no work on the worker. If init() never ran, the handler is null and the call is
     * ignored.
     */
    public static void triggerReset() {
        if (!enabled) {
            return;
        }
        IpResult node = currentNode;
        if (node == null || TextUtils.isEmpty(node.getIp())) {
            return;
        }
        Handler handler = workerHandler;
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * Loads the threshold only while it is still -1; later config changes do not take effect.
     */
    private static void initMaxLatency() {
        if (maxLatency == -1) {
            ConfigService config = ServiceProvider.get(ConfigService.class);
            if (config != null) {
                maxLatency = config.getIpDirectLatencyThreshold();
            } else {
                maxLatency = 200;
            }
        }
    }

    /**
     * Removes at most one entry per list, the first one whose IP matches, so a duplicated IP can
     * survive in the same list.
     */
    private static void removeCurrentFromLists() {
        String ip = currentNode == null ? "" : currentNode.getIp();
        if (TextUtils.isEmpty(ip)) {
            return;
        }

        HttpDnsInfo.IpInfo toRemove = null;

        // 从推荐列表中找到并删除
        for (HttpDnsInfo.IpInfo node : recommendList) {
            if (node != null && TextUtils.equals(ip, node.ip)) {
                toRemove = node;
                break;
            }
        }
        if (toRemove != null) {
            recommendList.remove(toRemove);
            toRemove = null;
        }

        // 从备份列表中找到并删除
        for (HttpDnsInfo.IpInfo node : backUpList) {
            if (node != null && TextUtils.equals(ip, node.ip)) {
                toRemove = node;
                break;
            }
        }
        if (toRemove != null) {
            backUpList.remove(toRemove);
            toRemove = null;
        }

        // 从其他列表中找到并删除
        for (HttpDnsInfo.IpInfo node : otherList) {
            if (node != null && TextUtils.equals(ip, node.ip)) {
                toRemove = node;
                break;
            }
        }
        if (toRemove != null) {
            otherList.remove(toRemove);
        }
    }

    /**
     * Plain mean of kept latencies; for example, 40 and 60 give 50.
     */
    private static void averagePrimary(List<HttpDnsInfo.IpInfo> nodeList) {
        buildNodes(nodeList, primaryNodes);
        if (!primaryNodes.isEmpty()) {
            float totalLatency = 0;
            for (IpResult primaryNode : primaryNodes) {
                totalLatency = totalLatency + primaryNode.getLatency();
            }
            primaryAvgLatency = totalLatency / primaryNodes.size();
        }
    }

    /**
     * Weight-scaled mean: weights 3 and 1 with latencies 20 and 60 give (60+60)/4 = 30. A total
     * weight of zero leaves the previous value.
     */
    private static void averageWeighted(List<HttpDnsInfo.IpInfo> nodeList) {
        buildNodes(nodeList, weightedNodes);
        if (weightedNodes.isEmpty()) {
            return;
        }

        int totalWeight = 0;
        float totalLatency = 0;
        for (IpResult weightedNode : weightedNodes) {
            if (weightedNode != null) {
                totalWeight = totalWeight + weightedNode.getWeight();
                totalLatency = totalLatency + (weightedNode.getWeight() * weightedNode.getLatency());
            }
        }
        if (totalWeight != 0) {
            weightedAvgLatency = totalLatency / totalWeight;
        }
    }

    private static void removeCurrentNode() {
        if (currentNode == null) {
            return;
        }

        // Removal is by equality here; the loop below also removes a weighted entry that has the
        // same IP but is a different object.
        if (primaryNodes != null && !primaryNodes.isEmpty() && primaryNodes.contains(currentNode)) {
            primaryNodes.remove(currentNode);
            Logger.d(o0ooOOoo.o0ooOOoo(new byte[]{}, 108), o0ooOOoo.o0ooOOoo(new byte[]{}, 125) + currentNode);
        }

        if (weightedNodes != null && !weightedNodes.isEmpty()) {
            if (weightedNodes.contains(currentNode)) {
                weightedNodes.remove(currentNode);
                Logger.d(uUHh.o0ooOOoo(new byte[]{}, 237), o0ooOOoo.o0ooOOoo(new byte[]{}, 10) + currentNode);
            }

            IpResult toRemove = null;
            for (IpResult node : weightedNodes) {
                if (node != null && TextUtils.equals(node.getIp(), currentNode.getIp())) {
                    toRemove = node;
                    Logger.d(uUHh.o0ooOOoo(new byte[]{}, 232), o0ooOOoo.o0ooOOoo(new byte[]{}, 58) + node.getIp());
                    break;
                }
            }
            if (toRemove != null) {
                weightedNodes.remove(toRemove);
                Logger.d(uUHh.o0ooOOoo(new byte[]{}, 46), uUHh.o0ooOOoo(new byte[]{}, 222) + toRemove);
            }
        }

        // The queue head is polled only when it is the very same object, since a queue node may
        // have been selected through selectFromQueue().
        IpResult cachedNode = sortedNodes.peek();
        if (cachedNode != null && cachedNode == currentNode) {
            sortedNodes.poll();
        }

        currentNode = null;
    }

    /**
     * Recommend and backup nodes always win; the queue is consulted only when neither yields a
     * pick.
     */
    private static void selectIp() {
        if (!pickWeightedCandidate()) {
            selectFromQueue();
        }
    }

    /**
     * Skipped while a refresh is in progress, so concurrent updates do not pile up refresh
     * messages.
     */
    private static void scheduleRefresh() {
        if (refreshing) {
            return;
        }
        if (workerHandler != null) {
            workerHandler.obtainMessage(1).sendToTarget();
        }
    }

    public static void refresh() {
        doRefresh();
    }

    public static void reselectIp() {
        selectIp();
    }

    /**
     * Runs once; later calls return early because the worker thread already exists, which also
     * keeps the network listener from being registered twice.
     */
    private static void init() {
        if (workerThread != null) {
            return;
        }
        workerThread = new HandlerThread(o0ooOOoo.o0ooOOoo(new byte[]{}, 239));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // Message 1 refreshes and then selects, so the selection sees the newly
                    // measured nodes.
                    case 1: {
                        refresh();
                        reselectIp();
                        break;
                    }
                    case 2: {
                        handleCurrentIpFailure();
                        break;
                    }
                }
            }
        };

        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService != null) {
            NetworkMonitor.getInstance().registerListener(contextService.getContext(), networkListener);
        }
    }
}
