/*
 * Measures TCP connect latency to an IP address by opening several non-blocking socket connections
 * and timing how long each takes to complete. measureLatency starts a SelectorThread, hands it one
 * ProbeTask per attempt, and sleeps for the padded timeout. It then stops and joins the thread and
 * averages the recorded times into an IpResult. connect runs on the caller's thread and queues
 * unfinished connections in pendingTasks. The selector thread registers them and stamps endTime
 * when a connect completes. A delayed post on the main looper closes each channel once the timeout
 * passes.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThreadUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import obfuscation.runtime.strings.codec.impl.AdOpenCallback;

public final class IpSpeedTester {

    /**
     * 测速端口
     **/
    public static int port = 80;

    public static int httpPort = 80;
    /**
     * Created when the class loads and bound to the main looper, so the delayed close runnables
     * from connect run on the main thread whichever thread called connect.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Timing state for one attempt. The calling thread writes it in connect and the selector
     * thread in processSelectedKeys, and report reads it only after that thread is joined.
     */
    public static final class ProbeTask {

        public InetSocketAddress address;
        public SocketChannel channel;
        public long startTime;
        public long endTime = 0;
        public boolean done = false;
        public Throwable error;
        public long timeoutMs;
        private float latencyMs;
        private boolean success;

        public ProbeTask(String ip) {
            try {
                // If the name cannot be resolved, the exception is kept in error and address stays
                // null.
                this.address = new InetSocketAddress(InetAddress.getByName(ip), port);
            } catch (Throwable e) {
                this.error = e;
            }
        }

        public static boolean isSuccess(ProbeTask task) {
            return task.success;
        }

        public static float getLatency(ProbeTask task) {
            return task.latencyMs;
        }

        /**
         * 上报结果
         */
        public final void report() {
            String result;
            // An endTime of 0 means the connect never completed. In that case the stored error, or
            // a fixed message when there is none, becomes the result and success is false.
            // Otherwise latency is endTime - startTime, so a start of 1000 and an end of 1042 give
            // 42.
            if (this.endTime == 0) {
                if (this.error != null) {
                    result = this.error.toString();
                    this.success = false;
                } else {
                    result = StringDecoder.decode(new byte[]{}, 246);
                    this.success = false;
                }
            } else {
                result = Long.toString(this.endTime - this.startTime) + StringDecoder.decode(new byte[]{}, 244);
                this.latencyMs = this.endTime - this.startTime;
                this.success = true;
            }

            Logger2.d(AdOpenCallback.decode(new byte[]{}, 167), this.address + AdOpenCallback.decode(new byte[]{}, 89) + result);

            this.done = true;
        }
    }

    /**
     * Owns the Selector and drives every queued connection. shutdown sets the flag and wakes
     * select so the run loop can exit.
     */
    public static final class SelectorThread extends Thread {

        public Selector selector;
        /**
         * Guarded by its own monitor, because connect adds to it from the calling thread while
         * registerPending drains it on this thread.
         */
        public LinkedList pendingTasks = new LinkedList();
        public volatile boolean shutdownRequested = false;

        public SelectorThread() throws IOException {
            this.selector = Selector.open();
            this.setName(StringDecoder.decode(new byte[]{}, 210));
        }

        public final void shutdown() {
            shutdownRequested = true;
            if (this.selector != null) {
                try {
                    // wakeup makes a blocked select return, so run sees the flag without waiting
                    // for a socket event.
                    selector.wakeup();
                } catch (Throwable ignored) {

                }
            }

        }

        public void connect(final ProbeTask task) {
            SocketChannel sc = null;

            try {
                sc = SocketChannel.open();
                sc.configureBlocking(false);
                boolean connected = sc.connect(task.address);
                task.channel = sc;
                task.startTime = SystemClock.elapsedRealtime();
                // An immediate connect counts as zero latency and the channel is closed at once,
                // with no selector involvement.
                if (connected) {
                    task.endTime = task.startTime;
                    ThreadUtils.closeQuietly(sc);
                } else {
                    synchronized (this.pendingTasks) {
                        this.pendingTasks.add(task);
                    }

                    // The channel is queued rather than registered here, because registering from
                    // another thread can block while select holds the selector. The wakeup lets
                    // registerPending pick it up promptly.
                    if (this.selector != null) {
                        try {
                            selector.wakeup();
                        } catch (Throwable ignored) {

                        }
                    }
                }
            } catch (Throwable e) {
                ThreadUtils.closeQuietly(sc);
                task.error = e;
            } finally {
                // The close is scheduled on every path through this method, including after an
                // exception, and runs timeoutMs later. That ends any connect still pending at that
                // point.
                final SocketChannel fSC = sc;
                try {
                    IpSpeedTester.getMainHandler().postDelayed(new Runnable() {
                        public void run() {
                            ThreadUtils.closeQuietly(fSC);
                        }
                    }, task.timeoutMs);
                } catch (Throwable ignored) {
                }

            }

        }

        @Override
        public void run() {
            // The outer loop restarts the select loop after an unexpected exception, so the thread
            // returns only once shutdownRequested is seen.
            while (true) {
                try {
                    do {
                        int readyCount = selector.select();
                        if (readyCount > 0) {
                            processSelectedKeys();
                        }

                        // Runs after every wakeup, including the one from connect, so newly queued
                        // channels are registered before select blocks again.
                        registerPending();
                    } while (!shutdownRequested);

                    if (this.selector != null) {
                        try {
                            selector.close();
                        } catch (IOException ignored) {
                        }
                    }

                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        private void registerPending() throws IOException {
            synchronized (this.pendingTasks) {

                while (this.pendingTasks.size() > 0) {
                    ProbeTask task = (ProbeTask) pendingTasks.removeFirst();

                    try {
                        // The task rides along as the key's attachment so that processSelectedKeys
                        // can stamp its endTime. On failure the channel is closed, and the task
                        // keeps endTime 0 and reports as failed.
                        task.channel.register(this.selector, SelectionKey.OP_CONNECT, task);
                    } catch (Throwable e) {
                        task.channel.close();
                        task.error = e;
                    }
                }

            }
        }

        private void processSelectedKeys() {
            Set selectedKeys = this.selector.selectedKeys();
            Iterator iterator = selectedKeys.iterator();

            while (iterator.hasNext()) {
                SelectionKey key = (SelectionKey) iterator.next();
                // Keys stay in the selected set until removed, so without this a handled key would
                // be seen again on the next pass.
                iterator.remove();
                ProbeTask task = (ProbeTask) key.attachment();
                SocketChannel sc = (SocketChannel) key.channel();

                try {
                    // finishConnect returning false leaves the key registered for a later pass. A
                    // refused or failed connect throws, and the exception is stored as the task's
                    // error.
                    if (sc.finishConnect()) {
                        key.cancel();
                        task.endTime = SystemClock.elapsedRealtime();
                        sc.close();
                    }
                } catch (Throwable e) {
                    ThreadUtils.closeQuietly(sc);
                    task.error = e;
                }
            }
        }
    }

    public static IpResult measureLatency(String ip, long timeoutMsO) {
        // Pads the timeout by a fifth using integer division, so 1000 becomes 1200 and values
        // under 5 get no padding.
        long timeoutMs = timeoutMsO + timeoutMsO / 5; //增加测试时长
        Logger2.d(AdOpenCallback.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 196) + ip);
        IpResult ipResult = new IpResult(ip);
        SelectorThread selectorThread = null;
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable createError) {
            createError.printStackTrace();
        }

        // If the selector cannot be opened, or the thread cannot start, the IpResult comes back
        // unmeasured, with success false and latency -1.
        if (selectorThread == null) {
            return ipResult;
        } else {
            try {
                selectorThread.start();
            } catch (Throwable startError) {
                startError.printStackTrace();
                return ipResult;
            }

            LinkedList tasks = new LinkedList();

            for (int i = 0; i < ipResult.getAttempts(); ++i) {
                ProbeTask task = new ProbeTask(ip);
                task.timeoutMs = timeoutMs;
                tasks.add(task);
                try {
                    selectorThread.connect(task);
                } catch (Throwable connectError) {
                    connectError.printStackTrace();
                }
            }

            try {
                // Waits out the full padded timeout rather than stopping early when all probes
                // finish, so each call takes at least this long.
                Thread.sleep(timeoutMs);
            } catch (Throwable sleepError) {
                sleepError.printStackTrace();
                return ipResult;
            }

            try {
                // Joining ensures the selector thread has stopped writing endTime and error before
                // report reads them below.
                selectorThread.shutdown();
                selectorThread.join();
            } catch (Throwable joinError) {
                joinError.printStackTrace();
                return ipResult;
            }
            float latency = 0.0f;
            boolean success = true;
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                ProbeTask probeTask = (ProbeTask) iterator.next();
                probeTask.report();
                //success增量计算
                success = success & ProbeTask.isSuccess(probeTask);
                ipResult.setSuccess(success);
                // A failed probe adds 0 while still counting in tasks.size(). Probes of 30 and 50
                // plus one failure therefore give 80 / 3, about 26.7.
                latency += ProbeTask.getLatency(probeTask);
            }

            Logger2.d(AdOpenCallback.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 48) + latency + StringDecoder.decode(new byte[]{}, 148) + tasks.size());
            ipResult.setLatency(latency / (float) tasks.size());

            return ipResult;
        }
    }
}
