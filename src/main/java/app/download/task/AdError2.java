/*
 * Carries the state of one download task as an event object: a task id and group id plus whichever
 * of status, priority, size, type, path or url the chosen constructor sets, while the rest keep
 * Java defaults (0 or null). AdHelper receives these events on the main thread and hands each one
 * to the listener registered for its task id.
 */
package app.download.task;

/**
 * 下载事件
 */
public class AdError2 {
    /**
     * Status codes run from 0 to 3, but setStatus and the first constructor store whatever int
     * they are given.
     */
    public static final int STATUS_IDLE = 0;//等待中
    public static final int STATUS_RUNNING = 1;//进行中
    public static final int STATUS_PAUSED = 2;//停止
    public static final int STATUS_DONE = 3;//完成
    private long taskId;//任务id
    private int groupId;//分类id
    private int priority;//任务优先级
    private int status;//任务状态
    private long size;//任务长度
    private int type = 0;//文件类型
    private String path;//本地路径
    private String url;//链接

    /**
     * Which constructor runs depends on the static type of the fourth argument. new AdError2(1L,
     * 2, 3, 0) binds here and sets status 0, while new AdError2(1L, 2, 3, 0L) binds to the size
     * constructor.
     */
    public AdError2(long taskId, int groupId, int priority, int status) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.priority = priority;
        this.status = status;
    }

    public AdError2(long taskId, int groupId, int priority, long size) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.priority = priority;
        this.size = size;
    }

    /**
     * Here the third argument is the file type, not a priority, so priority and status stay 0 with
     * this constructor.
     */
    public AdError2(long taskId, int groupId, int type, String path) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.type = type;
        this.path = path;
    }

    public AdError2(long taskId, int groupId, String url) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getSize() {
        return size;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPriority() {
        return priority;
    }
}
