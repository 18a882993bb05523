package app.net.api;

import java.util.List;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.feed.cpu.bridge.AdReport;
import app.feed.cpu.bridge.ApiResponse;
import app.feed.cpu.bridge.Article;
import app.feed.cpu.bridge.ItemInfo;

/**
 * 消息资讯接口：msgApi 端点用 vgtype 区分功能，另有 qihooApi 端点。
 */
public interface MessageApi {

    /** 拉取消息 Tab（vgtype=getTab）。 */
    @GET("msgApi/v5?vgtype=getTab")
    Deferred<ApiResponse<List<ItemInfo>>> getTabs(
            @Query("lsn") String sn,
            @Query("appVer") String appVer,
            @Query("pid") String pid,
            @Query("cha") String cha,
            @Query("appid") String appid);

    /** 拉取消息列表（vgtype=getMsg）。 */
    @GET("msgApi/v5?vgtype=getMsg")
    Deferred<AdReport<List<Article>>> getMessages(
            @Query("lsn") String sn,
            @Query("appVer") String appVer,
            @Query("ctype") String ctype,
            @Query("pid") String pid,
            @Query("cha") String cha,
            @Query("appid") String appid);

    /** 拉取 qihooApi 消息列表。 */
    @GET("qihooApi/v5")
    Deferred<AdReport<List<Article>>> getQihooMessages(
            @Query("lsn") String sn,
            @Query("appVer") String appVer,
            @Query("pid") String pid,
            @Query("cha") String cha,
            @Query("appid") String appid);
}
