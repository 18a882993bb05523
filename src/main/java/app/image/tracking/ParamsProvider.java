package app.image.tracking;

import java.util.Map;

/**
 * 参数提供者接口
 */
public interface ParamsProvider {

    /**
     * 获取参数
     * @return 参数集合
     */
    Map<String, String> getParams();
}
