// Stand-in for the bundled ad SDK's BlockEvent model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class BlockEvent extends JsonResponseItem {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.BlockInfo> stackTraceSample;

    public static class BlockInfo extends JsonResponseItem {
        public long blockTime;
        public int repeatCount;
        public boolean ignored;
        public String processName;
        public long timestamp;
    }
}
