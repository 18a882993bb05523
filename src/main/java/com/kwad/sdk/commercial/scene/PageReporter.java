/*
 * Reports page-level user actions for an ad, such as open, close, scroll, tap, like or share, as
 * CommercialEventInfo records. Every public method builds an event whose action string is fixed
 * for that method. It then passes the event with the AdTemplate to reportPageRecord, which sets
 * the template on the event and submits it under one category and tag pair at a 0.001 sample rate.
 * Each public method catches any Throwable and forwards it to ServiceProvider, so reporting never
 * throws to the caller. No state is kept between calls and no ordering is enforced.
 */
package com.kwad.sdk.commercial.scene;

import com.chi.lp.StringCipher;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class PageReporter {

    /**
     * Not guarded itself; it relies on each public caller's catch. Attaching the template first
     * means the event and the report params built by ReportParams.fromTemplate describe the same
     * ad. The 0.001 rate is the same for every page action, unlike the separate rates chosen per
     * path in the download and metric reporters.
     */
    private static void reportPageRecord(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);
        CommercialReport.report(CommercialEventBuilder.create()
                .setCategory(StringCipher.decode(new byte[]{}, 10))
                .setSampleRate(0.001d)
                .setReportParams(ReportParams.fromTemplate(adTemplate))
                .setTags(StringCipher.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 69))
                .setEvent(commercialEvent));
    }

    /**
     * The adTemplate only supplies the context; the action is chosen by which method is called,
     * not by any argument.
     */
    public static void reportPageBack(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 32)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageBlur(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 185)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Close, dismiss and exit each send their own action. A caller that invokes more than one for
     * the same page gets one event per call, with no deduplication.
     */
    public static void reportPageClose(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 151)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageCollect(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 236)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Comment, collect, favorite, like, forward and share all follow the same shape. Adding
     * another action means one more method with its own decode key and the same catch.
     */
    public static void reportPageComment(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 99)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageDismiss(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 225)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageExit(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 156)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageFavorite(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 193)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Focus and blur are separate calls with no pairing check, so an unmatched focus is still
     * reported on its own.
     */
    public static void reportPageFocus(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 227)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageForward(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 81)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageLike(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 38)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageLoad(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 189)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageOpen(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 154)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Load, ready and refresh are independent events; nothing here checks that load came before
     * ready.
     */
    public static void reportPageReady(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 191)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageRefresh(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 178)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Resume and suspend are reported with separate action strings and no record of the previous
     * state, so repeated resumes each produce an event.
     */
    public static void reportPageResume(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 203)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Retry carries no attempt count, only the action.
     */
    public static void reportPageRetry(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 52)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Scroll, swipe and tap may be called often. Each call still builds an event and hands it to
     * CommercialReport with the 0.001 rate.
     */
    public static void reportPageScroll(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 121)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageShare(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 108)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageSuspend(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 184)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageSwipe(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 100)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportPageTap(AdTemplate adTemplate) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringCipher.decode(new byte[]{}, 175)));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * This is the only page method with a second argument. isSell is stored on the event through
     * setFlag alongside the action, so calls with true and false share one action string and
     * differ only by the flag.
     */
    public static void reportPageVisibility(AdTemplate adTemplate, boolean isSell) {
        try {
            reportPageRecord(adTemplate, CommercialEventInfo.create().setAction(StringDecoder.decode(new byte[]{}, 220)).setFlag(isSell));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}
