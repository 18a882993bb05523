/*
 * Holds string event parameters parsed from JSON and reads named values from them, returning an
 * empty string instead of null for absent keys or an unset map. parseParams replaces the stored
 * map only when the parsed result contains one required key, so a parse without that key leaves
 * earlier parameters in place.
 */
package ad.overlay;

import com.chi.lp.StringDecoder;
import ad.text.codec.core.decoder.ByteStringDecoder;
import ad.box.util.AdConfigCache;

import java.util.HashMap;

public class EventParams {
    /**
     * 解析后的参数Map
     * 初始值为null，表示尚未解析任何参数
     */
    private HashMap<String, String> params = null;

    public EventParams(){}

    /**
     * 构造函数，使用已解析的参数Map初始化
     *
     * @param mp 已解析的事件参数Map
     */
    public EventParams(HashMap<String, String> mp){
        // The map is kept by reference, so later changes the caller makes to it show through
        // getParam.
        params = mp;
    }

    /**
     * 根据参数名获取参数值
     *
     * @param key 参数键名
     * @return 参数值，如果键不存在则返回空字符串（而非null）
     */
    public String getParam(String key){
        // A null map, as left by the no-argument constructor, is handled like a missing key.
        String ret = params != null ? params.get(key) : null;
        return (ret == null) ? "" : ret;
    }

    /**
     * 获取事件类别参数
     *
     * @return 事件类别值，如果不存在则返回空字符串
     */
    public String getCategory(){
        return getParam(StringDecoder.decode(new byte[]{}, 108));
    }

    /**
     * 获取事件动作参数
     *
     * @return 事件动作值，如果不存在则返回空字符串
     */
    public String getAction(){
        return getParam(StringDecoder.decode(new byte[]{}, 115));
    }

    /**
     * 获取事件标签参数
     *
     * @return 事件标签值，如果不存在则返回空字符串
     */
    public String getLabel(){
        return getParam(ByteStringDecoder.decode(new byte[]{}, 189));
    }

    /**
     * 解析JSON字符串并提取参数
     *
     * @param json 输入的JSON字符串
     * @return 解析结果包含指定键时保存参数并返回true，否则返回false
     */
    public boolean parseParams(String json){
        HashMap<String, String> parsedParams = AdConfigCache.parseJsonMap(json);
        if (parsedParams.containsKey(StringDecoder.decode(new byte[]{}, 236))) {
            params = parsedParams;
            return true;
        }
        return false;
    }
}
