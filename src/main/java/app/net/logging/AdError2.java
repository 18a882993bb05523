package app.net.logging;

import platform.logging.output.LogWriter;

public interface AdError2 {
    AdError2 DEFAULT = new AdError2() {
        @Override
        public void log(int priority, String tag, String msg) {
            LogWriter.getInstance().write(msg, priority, null);
        }
    };


    /**
     * @param priority 日志线别
     * @param tag      日志标签
     * @param msg      日志内容
     */
    void log(int priority, String tag, String msg);
}
