package ad.overlay;

import com.chi.lp.StringDecoder;
import ad.text.codec.core.decoder.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件记录实体类
 * <p>
 * 用于存储单个事件的信息，包括事件基本属性和扩展属性，
 * 并提供事件的JSON序列化功能。
 */
public class EventRecord {
    /** 事件所属页面 */
    private String page;

    /** 事件触发源 */
    private String source;

    /** 事件扩展信息 */
    private String extra;

    /** 事件主类别 */
    public String category;

    /** 事件具体动作 */
    public String action;

    /** 事件标签 */
    public String label;

    /** 事件所属会话ID */
    public String sessionId;

    /** 事件代码 */
    private int code;

    /**
     * 创建事件记录
     *
     * @param category   事件主类别
     * @param action     事件具体动作
     * @param label      事件标签
     * @param sessionId 会话ID
     */
    public EventRecord(String category, String action, String label, String sessionId){
        this.category = category;
        this.action = action;
        this.label = label;
        this.sessionId = sessionId;
    }

    /**
     * 获取事件主类别
     *
     * @return 事件主类别字符串
     */
    public String getCategory(){
        return category;
    }

    /**
     * 设置事件附加信息
     *
     * @param page    事件所在页面
     * @param source  事件触发源
     * @param extra   扩展信息
     * @param code    事件代码
     */
    public void setExtras(String page, String source, String extra, int code){
        this.page = page;
        this.source = source;
        this.extra = extra;
        this.code = code;
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getSessionId(){
        return sessionId;
    }

    /**
     * 获取事件标签
     *
     * @return 事件标签字符串
     */
    public String getLabel(){
        return label;
    }

    /**
     * 获取事件动作
     *
     * @return 事件动作字符串
     */
    public String getAction(){
        return action;
    }

    /**
     * 将事件记录转换为JSON字符串
     *
     * @return JSON格式的事件字符串，转换失败返回空字符串
     */
    public String toJson(){
        JSONObject json = new JSONObject();
        try {
            json.put(ByteStringDecoder.decode(new byte[]{}, 236), code);
            json.put(ByteStringDecoder.decode(new byte[]{}, 34), page);
            json.put(ByteStringDecoder.decode(new byte[]{}, 210), source);
            json.put(ByteStringDecoder.decode(new byte[]{}, 131), extra);
            json.put(ByteStringDecoder.decode(new byte[]{}, 193), category);
            json.put(StringDecoder.decode(new byte[]{}, 154), action);
            json.put(StringDecoder.decode(new byte[]{}, 110), label);
            json.put(StringDecoder.decode(new byte[]{}, 81), sessionId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取事件所在页面
     *
     * @return 事件所在页面标识
     */
    public String getPage() {
        return page;
    }
}
