/*
 * Mutable holder of an integer status (0 by default) and a text label (empty by default). Both
 * values can be written into a caller's map under two keys decoded at runtime, or rendered as that
 * map's toString.
 */
package agent.manager;

import com.chi.lp.StringDecoder;

import java.util.HashMap;

public class PluginInfo {
    private int status = 0;
       private String label = "";

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public void fillMap(HashMap<String, String> map) {
        String statusValue = String.valueOf(getStatus());
        map.put(StringDecoder.decode(new byte[]{}, 167), statusValue);
        String labelValue = getLabel();
        map.put(StringDecoder.decode(new byte[]{}, 198), labelValue);
    }

    /**
     * Builds a fresh map on every call, so the string reflects the current status and label.
     */
    public String toMapString() {
        HashMap<String, String> map = new HashMap<>();
        fillMap(map);
        return map.toString();
    }
    public void setStatus(int val) {
        this.status = val;
    }
}
