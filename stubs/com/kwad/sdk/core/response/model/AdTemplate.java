// Stand-in for the bundled ad SDK's AdTemplate model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class AdTemplate extends JsonResponseItem {
    public String mOriginJString;
    public long posId;
    public int adStyle;
    public int type;
    public int subType;
    public int defaultType;
    public int contentType;
    public List<com.kwad.sdk.core.response.base.JsonResponseItem> adInfoList;
    public String impAdExtra;
    public long llsid;
    public boolean mIsFromContent;
    public String extra;
    public String mUniqueId;
    public long mBidEcpm;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public int realShowType;
    public int mInitVoiceStatus;
    public int mMediaPlayerType;
    public VideoPlayerStatus mVideoPlayerStatus;
    public long mOutClickTimeParam;
    public long mVisibleTimeParam;
    public int mIsLeftSlipStatus;
    public int mPhotoResponseType;
    public PageInfo mPageInfo;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsAudioEnable;
    public boolean mRewardVerifyCalled;
    public boolean isWebViewDownload;
    public boolean watched;
    public int swipeAngle;
    public boolean converted;
    public boolean fromCache;
    public long requestStartTime;
    public long loadDataTime;
    public long showStartTime;
    public long addStartTime;
    public long showTime;
    public boolean notNetworkRequest;
    public long downloadDuration;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public AdStatusInfo mAdStatusInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public boolean isNativeRewardPreview;
    public boolean mInstallApkFromSDK;
    public boolean mInstallApkFormUser;
    public boolean mClickOpenAppStore;
    public String mDataLoadTraceElement;
    public String mDataCacheTraceElement;
    public int downLoadType;
    public long downloadSize;
    public AdTemplate setDownloadSize(long downloadSize) { this.downloadSize = downloadSize; return this; }
    public int downloadType;
    public AdTemplate setDownloadType(int downloadType) { this.downloadType = downloadType; return this; }
    public AdTemplate setDownloadSize(int downloadSize) { this.downloadSize = downloadSize; return this; }
    public int downloadStatus;
    public AdTemplate setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; return this; }
    public String installFrom;
    public boolean mPvReported;
    public String getUniqueId() { return mUniqueId; }
    /** How far the ad's video has played, in ms; -1 once it ended. */
    public long mCurPlayTime;
    public void setmCurPlayTime(long curPlayTime) { this.mCurPlayTime = curPlayTime; }
}
