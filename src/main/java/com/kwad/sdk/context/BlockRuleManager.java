/*
 * Loads a block configuration once on a background task, then decides whether a given Context
 * should be blocked. loadConfig publishes an empty BlockConfig first and then fills it from a
 * nested object of the app config data. Any error while loading is swallowed, which leaves the
 * empty config in place. isBlocked reads that shared static config and needs both rule lists to be
 * non-empty. It reports blocked only when the context's class name is listed and some frame of the
 * current thread's stack matches a class and method rule.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.chi.lp.ByteStrings;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.JsonResponseItem;
import com.kwad.sdk.function.ResultMapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import stringprotect.runtime.internal.codec.core.StringDecoder;

import org.json.JSONObject;

public final class BlockRuleManager {

    private static final AtomicBoolean started = new AtomicBoolean(false);
    private static BlockRuleManager.BlockConfig config;

    public static void loadConfig() {
        // getAndSet lets only the first call schedule a load, and later calls return at once even
        // if that load failed.
        if (started.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {
                // Publishing an empty config before parsing means isBlocked sees a non-null config
                // with empty lists, so it returns false until parsing fills them.
                BlockRuleManager.setConfig(new BlockConfig());
                try {
                    // The mapper pulls one nested JSON object out of the app config; a null root
                    // maps to null, which is passed as is to parseJson.
                    JSONObject jo = ServiceProvider.get(ConfigService.class).getAppConfigData(null, new ResultMapper() {
                        @Override
                        public final Object apply(Object o) {
                            JSONObject json = (JSONObject) o;
                            if (json != null) {
                                return json.optJSONObject(ByteStrings.decode(new byte[]{}, 235));
                            }
                            return null;
                        }
                    });
                    BlockRuleManager.getConfig().parseJson(jo);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static BlockConfig getConfig() {
        return config;
    }

    public static BlockConfig setConfig(BlockConfig config) {
        BlockRuleManager.config = config;
        return config;
    }

    /**
     * Both checks must hold: for example, a listed context class with no matching stack frame
     * still returns false.
     */
    public static boolean isBlocked(Context context) {
        BlockConfig bc;
        if ((bc = BlockRuleManager.config) == null) {
            return false;
        }

        // Both rule lists must be present for any check to apply
        if (ListUtils.isEmpty(bc.classNames) || ListUtils.isEmpty(BlockRuleManager.config.methodRules)) {
            return false;
        }

        if (!isContextClassBlocked(context, BlockRuleManager.config)) {
            return false;
        }

        // The stack is taken at call time, so the same context can be blocked from one caller
        // chain and allowed from another.
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();

        for (StackTraceElement frame : frames) {
            if (isStackFrameBlocked(frame, BlockRuleManager.config)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isContextClassBlocked(Context context, BlockConfig config) {
        String className = context.getClass().getName();

        // Looping over a snapshot copy keeps the loop unaffected by later changes to the list.
        for (String className0 : new CopyOnWriteArrayList<String>(config.classNames)) {
            // This is an exact match on the runtime class's fully qualified name, so subclasses of
            // a listed class do not match.
            if (ListUtils.isEqual(className0, className)) {
                Logger.d(ByteStrings.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 86));
                return true;
            }
        }

        return false;
    }

    private static boolean isStackFrameBlocked(StackTraceElement frame, BlockConfig config) {
        String className = frame.getClassName();
        String methodName = frame.getMethodName();

        for (BlockConfig.StackFrameRule rule : new CopyOnWriteArrayList<BlockConfig.StackFrameRule>(config.methodRules)) {
            String className0 = rule.className;
            String methodName0 = rule.methodName;

            // Class and method names must both match exactly; a frame's file and line number play
            // no part.
            if (ListUtils.isEqual(className0, className) && ListUtils.isEqual(methodName0, methodName)) {
                Logger.d(StringDecoder.decode(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 246));
                return true;
            }
        }

        return false;
    }

    /**
     * classNames holds context class names and methodRules holds class and method pairs matched
     * against stack frames; both are filled by parseJson.
     */
    @KsJson
    public static class BlockConfig extends JsonResponseItem {
        public List<String> classNames;
        public List<StackFrameRule> methodRules;

        @KsJson
        public static class StackFrameRule extends JsonResponseItem {
            public String className;
            public String methodName;
        }
    }

}
