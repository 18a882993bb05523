/*
 * Defines the shared base for ad sources: it holds optional per-format agents and routes an
 * AdItem's load, open, close and timeout-clear requests to them by matching the item's type string
 * against decoded constants. Subclasses must supply getName and checkAD and may assign any of the
 * agent fields; a field left null makes requests for its types do nothing. Loading is gated: while
 * the init agent exists and is not consumed, loadAD keeps re-posting itself on the main thread,
 * and a nonzero delay postpones the final dispatch. Types that match no branch are reported back
 * through adItem.onFailed.
 */
package ad.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;
import app.state.handler.ActionStateHandler;
import app.state.handler.EmptyStateHandler;
import app.state.handler.ErrorStateHandler;
import app.state.handler.LoadingStateHandler;
import app.state.handler.SimpleStateHandler;
import app.state.handler.TransitionRequest;
import com.chi.lp.ByteStrings;
import app.common.text.codec.strings.StringDecoder;

/**
 * 广告来源基类
 */

public abstract class AdSourceBase {
    /**
     * Set during field initialization, so a subclass override of getLogTag runs before the
     * subclass's own fields are assigned and should not rely on them.
     */
    public String TAG = getLogTag();
    /**
     * While non-null and not consumed, this agent blocks loadAD and is the one loadAdSource
     * executes; openSplash also hands it to the splash agent as its listener.
     */
    public TransitionRequest baseInitAgent = null;
    public ErrorStateHandler baseBannerAgent = null;
    public EmptyStateHandler baseMsgAgent = null;
    public SimpleStateHandler baseRewardVideoAgent = null;
    public ActionStateHandler baseSplashAgent = null;
    public LoadingStateHandler baseIntersitialAgent = null;

    //延迟加载广告的时间（秒）
    private int delayLoadAdTime = 0;


    /**
     * The value is in seconds; loadAD multiplies it by 1000 for postDelayed2, and any nonzero
     * value defers every load.
     */
    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    public String getLogTag(){
        return AdSourceBase.class.getSimpleName();
    }

    /**
     * 返回当前广告源名字;
     * 必须实现
     *
     * @return name
     */
    public abstract String getName();

    /**
     * 初始化广告源
     *
     * @param activity
     * @return
     */
    public boolean init(Activity activity) {
        // The default reports success without doing any work.
        return true;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
    }

    public void applicationOnCreate(Application app) {
    }

    /**
     * 检测广告数据
     * 必须实现
     *
     * @param adItem
     */
    public abstract void checkAD(AdItem adItem);


    /**
     * Returns null unless a subclass overrides it, so callers must handle a missing native ad.
     */
    public NativeAdData getNativeAd(AdItem adItem) {
        return null;
    }

    /**
     * 清除超时广告
     *
     * @param adItem
     */
    public void clearTimeOutAd(AdItem adItem) {
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{},50)+adItem.getType());
        // getType() must not be null, because equals is called on it in each branch below.
        String type = adItem.getType();
        // Five type strings share this branch, and two later groups also route to baseMsgAgent;
        // each branch removes the stored entry under the item's ad key from one agent.
        if (type.equals(ByteStrings.decode(new byte[]{}, 194))
                || type.equals(ByteStrings.decode(new byte[]{}, 206))
                || type.equals(StringDecoder.decode(new byte[]{},155))
                || type.equals(ByteStrings.decode(new byte[]{},72))
                || type.equals(StringDecoder.decode(new byte[]{},84))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},96))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},244))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},187))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},240))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},61))
                || type.equals(ByteStrings.decode(new byte[]{},245))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.removeValue(adItem.getAdKey());
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},69))
                || type.equals(ByteStrings.decode(new byte[]{},136))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.removeValue(adItem.getAdKey());
            }
        } else {
            // An unmatched type is reported as a failure with an empty first argument rather than
            // ignored.
            adItem.onFailed("",StringDecoder.decode(new byte[]{},140));
        }
    }

    /**
     * 加载并展示广告
     * 可选实现
     *
     * @param adItem
     */
    public void loadAndShowAD(AdItem adItem) {
    }

    /**
     * 加载广告
     *
     * @param adItem
     */
    public void loadAD(final AdItem adItem) {
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{},213)+adItem.getType());
        String type = adItem.getType();
        // Either an unfinished init or a configured delay defers the load; only when both are
        // clear does dispatch happen at once.
        if ((baseInitAgent != null && !baseInitAgent.consumed) ||0!=delayLoadAdTime) {
            Logger2.debug(TAG,adItem.getExtInfo()+StringDecoder.decode(new byte[]{},106)+adItem.getType());
            // 初始化未完成时 2 秒后重试，否则按延迟秒数后加载
            final boolean initPending = baseInitAgent != null && !baseInitAgent.consumed;
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    // The retry re-enters loadAD instead of dispatching, so a load waiting on init
                    // is checked again and, once init is consumed, still honours the delay. With
                    // delayLoadAdTime = 3 and init pending, it waits 2000 ms, retries, then waits
                    // 3000 ms more before notifyAgent.
                    if (initPending) loadAD(adItem); else notifyAgent(type, adItem);
                }
            }, initPending ? 2000 : delayLoadAdTime*1000);
            return;
        }
        notifyAgent(type, adItem);
    }

    /**
     * 关闭广告
     *
     * @param adItem
     */
    public void closeAD(AdItem adItem) {

        Logger2.debug(TAG,ByteStrings.decode(new byte[]{},43)+adItem.getType());
        // Each matched type calls a different lifecycle method on its agent; a null agent drops
        // the request without reporting failure.
        String type = adItem.getType();
        if (type.equals(StringDecoder.decode(new byte[]{},192))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onEnd(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},9))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onCreate(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},191))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onHideView(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},201))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onStop(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},33))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onDismiss();
            }
        } else {
            // Types with no close handling fail through adItem.onFailed.
            adItem.onFailed("",StringDecoder.decode(new byte[]{},161));
        }
    }

    /**
     * 打开广告
     *
     * @param adItem
     */
    public void openAD(AdItem adItem, ActivityBridge listener) {
        Logger2.debug(TAG,StringDecoder.decode(new byte[]{},216)+adItem.getType());
        // The listener is passed on only to the banner and splash agents; the other branches
        // ignore it.
        String type = adItem.getType();
        if (type.equals(ByteStrings.decode(new byte[]{},157))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onSwitch(adItem, listener);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},159))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPause(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},2))) {
            // 该类型无需处理
        } else if (type.equals(StringDecoder.decode(new byte[]{},123))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onProgress(adItem, listener);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},9))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onMessage(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},9))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onPause(adItem);
            }
        } else {
            // Any type left unmatched after all branches is reported as failed.
            adItem.onFailed("",StringDecoder.decode(new byte[]{},68));
        }
    }

    /**
     * 处理Activity Back key
     * 可选实现
     */
    public boolean onBackPressed() {
        // Returns false by default, so the base class leaves back-key handling to the host.
        return false;
    }

    /**
     * 处理Activity onResume key
     * 可选实现
     */
    public void onResume() {
    }

    /**
     * 处理Activity onPause key
     * 可选实现
     */
    public void onPause() {
    }

    /**
     * 处理Activity onDestroy key
     * 可选实现
     */
    public void onDestroy() {
    }

    /**
     * Empty in the base class; sources that need touch input override it.
     */
    public void dispatchTouchEvent(MotionEvent ev) {

    }

    /**
     * 加载适配器
     * 可选实现
     */
    public void loadAdSource(EventParams adBase) {
        // The init agent is executed only while it is not yet consumed, so repeated calls after
        // consumption do nothing.
        if (baseInitAgent != null && !baseInitAgent.consumed) {
            // Both callbacks are empty, so the result of init is not observed here; loadAD only
            // learns of completion through the consumed flag.
            baseInitAgent.execute(adBase, new TransitionRequest.Callback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 开屏广告
     * 可选实现
     */
    public void openSplash(String warningTitle, String Warning, String Cancel, String ok) {
        if (baseSplashAgent != null) {
            // Must be set before onAlert so the splash agent has the init agent as its listener
            // when the alert is handled.
            baseSplashAgent.listener = baseInitAgent;
            baseSplashAgent.onAlert(warningTitle, Warning, Cancel, ok);
        } else {
            // Without a splash agent the request is only logged along with its stack.
            Logger2.debugWithStack(TAG,ByteStrings.decode(new byte[]{},85));
        }
    }

    /**
     * 分发广告消息
     */
    private void notifyAgent(String type, AdItem adItem) {
        if (type.equals(ByteStrings.decode(new byte[]{},232))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onHide(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},247))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onBegin(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},16))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onLoad(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},224))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onStart(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},84))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onRelease(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},116))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onReset(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},77))
                || type.equals(ByteStrings.decode(new byte[]{},107))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onAttach(adItem);
            }
        } else if (type.equals(ByteStrings.decode(new byte[]{},255))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onOpen(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},25))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onShow(adItem);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{},74))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onUpdate(adItem);
            }
        } else {
            // Unknown types fail the item, matching the fallback in the other dispatchers.
            adItem.onFailed("",ByteStrings.decode(new byte[]{},54));
        }
    }
}
