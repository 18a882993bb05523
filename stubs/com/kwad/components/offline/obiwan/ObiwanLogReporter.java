// Stand-in for the bundled ad SDK's hand-over of its log lines to the log offline component.
package com.kwad.components.offline.obiwan;

import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.sdk.core.log.Logger2;

public class ObiwanLogReporter implements Logger2.Reporter {
    private final IObiwanLogcat log;

    public ObiwanLogReporter(IObiwanLogcat log) {
        this.log = log;
    }

    @Override
    public void report(String tag, String msg) {
        if (log != null) {
            log.log(tag, msg);
        }
    }
}
