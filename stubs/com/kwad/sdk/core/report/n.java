// Stand-in for the bundled ad SDK's report model that its parser com.kwad.sdk.core.b.a.ix reads and writes (the
// name it kept is the maker's): the fields that parser fills.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONArray;
import org.json.JSONObject;

public class n extends JsonResponseItem {
    public long timestamp;
    public String sessionId;
    public long KI;
    public long aDX;
    public long actionType;
    public String MK;
    public long llsid;
    public JSONObject aDY;
    public JSONObject aDZ;
    public long posId;
    public int contentType;
    public int realShowType;
    public long photoId;
    public long position;
    public long aEa;
    public long aEb;
    public long aEc;
    public long Zq;
    public long blockDuration;
    public long aEd;
    public long aEe;
    public long aEf;
    public long aEg;
    public int contentSourceType;
    public int avm;
    public String entryPageSource;
    public URLPackage urlPackage;
    public URLPackage aEh;
    public long UR;
    public String aEi;
    public JSONArray aEj;
    public JSONArray aEk;
    public a aEl;
    public int aEm;
    public int aEn;
    public int aEo;
    public int aaU;
    public int aEp;
    public String aEq;
    public String errorMsg;
    public int errorCode;
    public long creativeId;
    public String aEt;
    public JSONObject aEu;
    public JSONArray aEv;
    public long downloadDuration;
    public int pageType;
    public int aEw;
    public int aEx;
    public int aEy;
    public JSONArray aEA;
    public boolean aEB;
    public String aEC;
    public int aED;
    public long clickTime;
    public long aEF;
    public int aEG;
    public String aEH;
    public long aEI;
    public long aEJ;
    public long aEK;
    public long aEL;
    public String aEM;
    public String TN;
    public long TV;
    public long TW;
    public int aEN;
    public JSONArray aEO;
    public long TU;
    public JSONArray aER;
    public String aES;
    public String aET;
    public String aEU;
    public String aEV;
    public String aEW;
    public int aEX;
    public String aEY;
    public String aEZ;
    public String trace;
    public int aFa;
    public int aFb;
    public String sdkVersion;
    public String aFc;
    public String aar;
    public int sdkType;
    public long aFd;
    public long aFe;
    public long aAd;
    public String KF;
    public String KG;

    public static class a extends JsonResponseItem {
    }
}
