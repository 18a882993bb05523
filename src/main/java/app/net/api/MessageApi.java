package app.net.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import oO0ooO00.ooOO000o.O0O00O0;
import oO0ooO00.ooOO000o.ooOO_2;

import app.feed.cpu.bridge.AdReport;
import app.feed.cpu.bridge.ApiResponse;
import app.feed.cpu.bridge.Article;
import app.feed.cpu.bridge.ItemInfo;

/**
 * 消息资讯接口：msgApi 端点用 vgtype 区分功能，另有 qihooApi 端点。
 */
public interface MessageApi {

    /** 拉取消息 Tab（vgtype=getTab）。 */
    @ooOO_2("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse<List<ItemInfo>>> getTabs(
            @O0O00O0("lsn") String sn,
            @O0O00O0("appVer") String appVer,
            @O0O00O0("pid") String pid,
            @O0O00O0("cha") String cha,
            @O0O00O0("appid") String appid);

    /** 拉取消息列表（vgtype=getMsg）。 */
    @ooOO_2("msgApi/v5?vgtype=getMsg")
    Deferred<AdReport<List<Article>>> getMessages(
            @O0O00O0("lsn") String sn,
            @O0O00O0("appVer") String appVer,
            @O0O00O0("ctype") String ctype,
            @O0O00O0("pid") String pid,
            @O0O00O0("cha") String cha,
            @O0O00O0("appid") String appid);

    /** 拉取 qihooApi 消息列表。 */
    @ooOO_2("qihooApi/v5")
    Deferred<AdReport<List<Article>>> getQihooMessages(
            @O0O00O0("lsn") String sn,
            @O0O00O0("appVer") String appVer,
            @O0O00O0("pid") String pid,
            @O0O00O0("cha") String cha,
            @O0O00O0("appid") String appid);
}
