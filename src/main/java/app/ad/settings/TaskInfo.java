package app.ad.settings;

/** One task of a remote task group: its deep-link id and its model (kind). */
public final class TaskInfo {

    private String dpId = "";

    private String model = "";

    public final String getDpId() {
        return dpId;
    }

    public final void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }
}
