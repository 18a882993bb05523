// Stand-in for the bundled ad SDK's ad answer: the templates of one load, the scene they were asked for, and
// the JSON they travel and are cached in.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdResultData extends BaseResultData {
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;
    private String adSource;

    public AdResultData() {
    }

    /** A copy of {@code base}'s answer fields holding {@code templates} for {@code scene}. */
    public AdResultData(AdResultData base, SceneImpl scene, List<AdTemplate> templates) {
        if (base != null) {
            result = base.result;
            errorMsg = base.errorMsg;
            llsid = base.llsid;
            adGlobalConfigInfo = base.adGlobalConfigInfo;
        }
        defaultAdScene = scene;
        if (templates != null) {
            adTemplateList.addAll(templates);
        }
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) throws JSONException {
        AdResultData data = new AdResultData(null, scene, null);
        data.parseJson(new JSONObject(json));
        return data;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, AdVideoPreCacheConfig fallback) {
        for (AdTemplate template : data.adTemplateList) {
            if (template.adVideoPreCacheConfig != null) {
                return template.adVideoPreCacheConfig;
            }
        }
        return fallback;
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> list) {
        adTemplateList.clear();
        adTemplateList.addAll(list);
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene != null ? defaultAdScene.posId : adTemplateList.isEmpty() ? 0 : adTemplateList.get(0).posId;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getResponseJson() {
        return toJson().toString();
    }

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json == null) {
            return;
        }
        JSONObject config = json.optJSONObject("adGlobalConfigInfo");
        if (config != null) {
            adGlobalConfigInfo = new AdGlobalConfigInfo();
            adGlobalConfigInfo.parseJson(config);
        }
        adTemplateList.clear();
        JSONArray templates = json.optJSONArray("impAdInfo");
        for (int i = 0; templates != null && i < templates.length(); i++) {
            AdTemplate template = new AdTemplate();
            template.parseJson(templates.optJSONObject(i));
            template.mAdScene = defaultAdScene;
            adTemplateList.add(template);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        JSONArray templates = new JSONArray();
        for (AdTemplate template : adTemplateList) {
            templates.put(template.toJson());
        }
        try {
            json.put("impAdInfo", templates);
            if (adGlobalConfigInfo != null) {
                json.put("adGlobalConfigInfo", adGlobalConfigInfo.toJson());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
