/*
 * Routes the lifecycle of an AdItem (load, timeout clearing, open, close) to one of seven per-type
 * agent objects, chosen by matching the item's type string. init must run first, because it
 * creates the agents that every dispatch method calls. loadAD also returns early while
 * AdManager.initialized is false, and loadAdSource is the method here that calls AdManager.init.
 * The methods do not cover the same types: loadAD handles seven types and ignores an eighth,
 * clearTimeOutAd five, openAD four and closeAD four; any other type falls through with no action,
 * except in loadAD, which reports an error.
 */
package com.ad.kuaishou;

import android.app.Activity;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import ad.common.text.codec.TextDecoder;
import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.overlay.ActivityBridge;
import ad.overlay.AdSourceBase;
import ad.overlay.EventParams;
import adagent.sdk.core.impl.AdInfo2;
import adagent.sdk.core.impl.AdOpenCallback;
import adagent.sdk.core.impl.AdManager;
import adagent.sdk.core.impl.AdReport;
import adagent.sdk.core.impl.AdHelper;
import adagent.sdk.core.impl.AdCallbackWrapper;
import adagent.sdk.core.impl.AdInitListener;
import adagent.sdk.core.impl.AdContextHolder;

public class KuaishouAdapter extends AdSourceBase {

    /**
     * Decoded once, when the class is initialised; getName decodes its own string on each call
     * instead of reading this field.
     */
    private static final String adapterName = StringDecoder.decode(new byte[] { }, 183);

    /**
     * These agents stay null until init runs, and each serves exactly one ad type in the switches
     * below.
     */
    private AdInfo2 ksSpalshAgent;
    private AdReport ksPlaqueAgent;
    private AdHelper ksPlaqueVideoAgent;
    private AdCallbackWrapper ksVideoAgent;
    private AdInitListener ksMsgModelAgent;
    private AdContextHolder ksMsgNativeAgent;
    private AdOpenCallback ksDrawAgent;

    public static String TAG = "ad-kuaishou";

    @Override
    public boolean init(Activity activity) {
        // Each call creates new agents, replacing any earlier instances, and only then defers to
        // super.init; the method returns true in every case.
        ksVideoAgent = new AdCallbackWrapper();
        ksPlaqueAgent = new AdReport();
        ksMsgModelAgent = new AdInitListener();
        ksDrawAgent = new AdOpenCallback();
        ksSpalshAgent = new AdInfo2();
        ksMsgNativeAgent = new AdContextHolder();
        ksPlaqueVideoAgent = new AdHelper();
        super.init(activity);
        return true;
    }

    @Override
    public void openSplash(String adNetworkName, String adNetworkAppKey, String posId, String posName) {
        // The setup goes to the object returned by AdInfo2.getInstance(), not to the ksSpalshAgent
        // field created in init.
        AdInfo2.getInstance().init(adNetworkName, adNetworkAppKey, posId);
    }

    @Override
    public void loadAD(AdItem adItem) {
        Logger2.debug(TAG, StringDecoder.decode(new byte[] { }, 22) + adItem.getType());
        // This exit skips reportError, so an item requested before the manager is ready gets no
        // error callback from this method.
        if (!AdManager.initialized) {
            return;
        }
        // The pos id and type are recorded before dispatch, so this runs even for a type that ends
        // in the error report below.
        KsGroupAgent.setAdType(adItem.getPosId(), adItem.getType());
        String type = adItem.getType();
        // Ad types are matched by hash first, then by name
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decode(new byte[] { }, 136))) {
                    ksPlaqueAgent.load(adItem);
                    return;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[] { }, 63))) {
                    ksSpalshAgent.load(adItem);
                    return;
                }
                break;
            case 108417:
                if (type.equals(TextDecoder.decode(new byte[] { }, 84))) {
                    ksMsgNativeAgent.load(adItem);
                    return;
                }
                break;
            case 3091780:
                if (type.equals(TextDecoder.decode(new byte[] { }, 56))) {
                    ksDrawAgent.load(adItem);
                    return;
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[] { }, 101))) {
                    ksVideoAgent.load(adItem);
                    return;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[] { }, 9))) {
                    ksMsgModelAgent.load(adItem);
                    return;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[] { }, 62))) {
                    ksPlaqueVideoAgent.load(adItem);
                    return;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[] { }, 58))) {
                    // Known type that is not loaded here
                    return;
                }
                break;
            default:
                break;
        }
        // Reached only for unmatched types or hash-only matches; every confirmed match returns
        // earlier, including the type that loads nothing.
        adItem.reportError("", TextDecoder.decode(new byte[] { }, 162));
    }

    @Override
    public void clearTimeOutAd(AdItem adItem) {
        // Only five types have a clear step; items of the draw type, ksMsgModelAgent's type or the
        // ignored load type are skipped without any report.
        String type = adItem.getType();
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(TextDecoder.decode(new byte[] { }, 242))) {
                    ksPlaqueAgent.clear(adItem);
                }
                break;
            case -895866265:
                if (type.equals(TextDecoder.decode(new byte[] { }, 223))) {
                    ksSpalshAgent.clear(adItem);
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[] { }, 181))) {
                    ksMsgNativeAgent.clear(adItem);
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[] { }, 8))) {
                    ksVideoAgent.clear(adItem);
                }
                break;
            case 433879839:
                if (type.equals(TextDecoder.decode(new byte[] { }, 79))) {
                    ksPlaqueVideoAgent.clear(adItem);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void checkAD(AdItem adItem) {

    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openAD(AdItem adItem, ActivityBridge activityBridge) {
        // The log runs before dispatch, so it records every open request, including those of types
        // that have no case below.
        Logger2.debug(TAG, StringDecoder.decode(new byte[] { }, 224) + adItem.getType());
        String type = adItem.getType();
        // Only four agents support open; ksMsgNativeAgent, ksMsgModelAgent and ksDrawAgent items
        // are never opened through this method.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[] { }, 116))) {
                    ksPlaqueAgent.open(adItem, activityBridge);
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[] { }, 73))) {
                    ksSpalshAgent.open(adItem, activityBridge);
                }
                break;
            case 112202875:
                if (type.equals(TextDecoder.decode(new byte[] { }, 239))) {
                    ksVideoAgent.open(adItem, activityBridge);
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[] { }, 9))) {
                    ksPlaqueVideoAgent.open(adItem, activityBridge);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        Logger2.debug(TAG, StringDecoder.decode(new byte[] { }, 61) + adItem.getType());
        // Close covers four agents; items of the ksSpalshAgent, ksDrawAgent and ksMsgModelAgent
        // types reach the default case and are left as they are.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[] { }, 173))) {
                    ksPlaqueAgent.close(adItem);
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[] { }, 96))) {
                    ksMsgNativeAgent.close(adItem);
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[] { }, 212))) {
                    ksVideoAgent.close(adItem);
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[] { }, 157))) {
                    ksPlaqueVideoAgent.close(adItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // The name is decoded again on every call rather than cached.
        return StringDecoder.decode(new byte[] { }, 169);
    }

    @Override
    public void loadAdSource(EventParams eventParams) {
        // Initialises AdManager with the overlay manager's application and the event's label;
        // loadAD then checks AdManager.initialized before it dispatches any item.
        AdManager.init(AdOverlayManager.getInstance().getApplication(), eventParams.getLabel());
    }
}
