/*
 * Shows an app card on a reward screen, filled from an ad template: icon, name, description,
 * rating and tags. It also shows download state on its action button. The host calls bindTemplate
 * to fill the views, wire clicks and post a delayed runnable that starts the install animation
 * unless an install click came first. setApkDownloadHelper registers the card as a download
 * listener, so the download callbacks rewrite the action button text. Clicks on the three install
 * views set the shared installClicked flag and notify the InstallClickListener. release removes
 * the listener, releases the animator and drops the pending runnable.
 */
package com.kwad.components.ad.reward.liveend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.install.CardInstallAnimator;
import com.kwad.components.ad.reward.config.RewardConfig2;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.download.deeplink.AppDownloadListener;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickListener;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickBinder;

import java.util.List;

import protection.runtime.strings.codec.core.StringCipher;

public final class ApkInstallCard extends AppDownloadListener implements ClickListener {
    private View rootView;
    private View installContainer;
    private Button installButton;
    private Button actionButton;
    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView descView2;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    /**
     * Written by click handling and read by the delayed runnable from bindTemplate. Once true, the
     * runnable does not start the animation, and nothing in this class sets it back to false.
     */
    private volatile boolean installClicked = false;
    /**
     * Built on the first bindTemplate and reused, so removeCallbacks in release cancels the same
     * instance that was posted.
     */
    private Runnable hideRunnable;
    private InstallClickListener installListener;
    private CardInstallAnimator animHelper;

    /**
     * isAuto is true for a plain click and false for a long click, and this class always passes a
     * count of 1.
     */
    public interface InstallClickListener {
        void onInstallClick(boolean isAuto, int count);
    }

    public ApkInstallCard(View view) {
        rootView = view;
        // Views are looked up before the animator is built, so the root view must contain the
        // install and info ids.
        initView();
        animHelper = new CardInstallAnimator(view);
    }

    /**
     * These static accessors let the anonymous runnable in bindTemplate read the card's state.
     */
    public static View getContainer(ApkInstallCard card) {
        return card.installContainer;
    }

    public static boolean isClicked(ApkInstallCard card) {
        return card.installClicked;
    }

    public static CardInstallAnimator getAnimHelper(ApkInstallCard card) {
        return card.animHelper;
    }

    private void handleInstallClick(View view, boolean isAuto) {
        int id = view.getId();
        // Only the install container, the install button and the action button count as install
        // clicks; any other view id is ignored.
        if (id != R.id.ksad_reward_apk_info_install_container && id != R.id.ksad_reward_apk_info_install_action && id != R.id.ksad_reward_apk_info_install_start) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 195));
        // The flag is set before the listener runs, so a hide runnable that fires later skips the
        // animation.
        installClicked = true;
        if (installListener != null) {
            installListener.onInstallClick(isAuto, 1);
        }
    }

    private void initView() {
        installButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        actionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        iconView = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_apk_info_name);
        descView = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        ratingBar = rootView.findViewById(R.id.ksad_reward_apk_info_score);
        tagsView = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    public final void setButtonText(String str, int count) {
        // count only gates the call. For example, setButtonText(label, 0) leaves the text
        // unchanged, while any non-zero count sets the label.
        if (actionButton == null || str == null || count == 0) return;
        actionButton.setText(str);
    }

    /**
     * Each step checks for null first, so it can run before setApkDownloadHelper or bindTemplate.
     * Clearing hideRunnable makes the next bindTemplate build a new one.
     */
    public final void release() {
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.removeListener(this);
        }
        if (animHelper != null) {
            animHelper.release();
        }
        if (installContainer != null && hideRunnable != null) {
            installContainer.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    public final void resumeAnimHelper() {
        // Cancels the install animation and starts nothing, the same call the progress callbacks
        // make.
        animHelper.cancel();
    }

    @Override
    public final void onDownloadFailed() {
        // A fixed label is used when no template is bound; otherwise the ad's action description
        // is shown.
        String text = StringDecoder.decode(new byte[]{}, 151);
        if (mAdTemplate != null) {
            text = AdInfoUtils.getActionDescription(AdInfoHelper.getAdInfo(mAdTemplate));
        }
    actionButton.setText(text);
    }

    @Override
    public final void onDownloadFinished() {
        // The text stays empty when no template is bound.
        String text = "";
        if (mAdTemplate != null) {
            text = AdInfoUtils.getInstallAppLabel(mAdTemplate);
        }
    actionButton.setText(text);
    }

    @Override
    public final void onDownloadStarted() {
    }

    @Override
    public final void onIdle() {
        String text = StringCipher.decode(new byte[]{}, 188);
        if (mAdTemplate != null) {
            text = AdInfoUtils.getActionDescription(AdInfoHelper.getAdInfo(mAdTemplate));
        }
    actionButton.setText(text);
    }

    @Override
    public final void onInstalled() {
        String text = StringCipher.decode(new byte[]{}, 193);
        if (mAdTemplate != null) {
            text = AdInfoUtils.getOpenAppLabel(AdInfoHelper.getAdInfo(mAdTemplate));
        }
    actionButton.setText(text);
    }

    @Override
    public final void onPaused(int progress) {
        super.onPaused(progress);
        // A progress of 0 leaves both the button text and the animation as they are.
        if (progress == 0) return;
        animHelper.cancel();
    actionButton.setText(AdInfoUtils.formatInt(progress, null));
    }

    @Override
    public final void onProgressUpdate(int progress) {
        // As in onPaused, zero progress is skipped, and any other value stops the animation and
        // shows the formatted number.
        if (progress == 0) return;
        animHelper.cancel();
    actionButton.setText(AdInfoUtils.formatNumberLabel(progress));
    }

    /**
     * A null helper is stored and nothing is registered; a non-null one will call this card's
     * download callbacks.
     */
    public final void setApkDownloadHelper(ApkDownloadHelper helper) {
        mApkDownloadHelper = helper;
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.addListener(this);
        }
    }

    @Override
    public final void onFullScreenLongClick(View view) {
        // A long click counts only when the template enables secondary clicks, and it is reported
        // with isAuto false.
        if (!com.kwad.sdk.core.response.adinfo.AdTemplateHelper.isSecondaryClickEnabled(mAdTemplate)) return;
        handleInstallClick(view, false);
    }

    public final void bindTemplate(AdTemplate template, boolean reversed) {
        // The template is stored before parsing, so the download callbacks can use it. parse
        // returns null only for a null template, and then no view is filled and no runnable is
        // posted.
        mAdTemplate = template;
        AppCardInfo appInfo = AppCardInfo.parse(template);
        if (appInfo == null) return;
        KSImageLoader.loadAppIcon(iconView, AppCardInfo.getIconUrl(appInfo), template, 12);
        nameView.setText(AppCardInfo.getAppName(appInfo));
        descView.setText(AppCardInfo.getDesc(appInfo));
        ratingBar.setStar(AppCardInfo.getScore(appInfo));
        // This task-style test matches the one in AppCardInfo.parse. On a match the button shows
        // the action description and the rating is visible; otherwise a fixed label is shown and
        // the rating is hidden.
        if (AdInfoHelper.matchesTaskStyle(template, RewardConfig2.getTaskStyle(AdInfoHelper.getAdInfo(template)))) {
            actionButton.setText(AdInfoUtils.getActionDescription(AdInfoHelper.getAdInfo(template)));
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            actionButton.setText(StringCipher.decode(new byte[]{}, 231));
            ratingBar.setVisibility(View.GONE);
        }
        installButton.setText(appInfo.getButtonText());
        installButton.setClickable(true);
        actionButton.setClickable(true);
        installContainer.setClickable(true);
        // Each binder ties a view to this ClickListener, and handleInstallClick then filters by
        // view id.
        new ViewClickBinder(installButton, this);
        new ViewClickBinder(actionButton, this);
        new ViewClickBinder(installContainer, this);
        List<String> tags = AppCardInfo.getTags(appInfo);
        // In the reversed layout with no tags, the description moves to the second description
        // view, which is looked up only on this path.
        if (reversed && tags.size() == 0) {
            descView.setVisibility(View.GONE);
            descView2 = rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            descView2.setVisibility(View.VISIBLE);
            descView2.setText(AppCardInfo.getDesc(appInfo));
        }
        if (tags.size() == 0) {
            tagsView.setVisibility(View.GONE);
        }
        // The tag list is still passed to the view after the view is hidden for an empty list.
        tagsView.setAppTags(tags);
        // Because the runnable is reused, a second bindTemplate posts the same instance again.
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    int containerHeight = getContainer(ApkInstallCard.this).getHeight();
                    Logger2.d(StringDecoder.decode(new byte[]{}, 164), hashCode() + StringDecoder.decode(new byte[]{}, 146) + containerHeight);
                    if (isClicked(ApkInstallCard.this)) return;
                    getAnimHelper(ApkInstallCard.this).start();
                }
            };
        }
        // The runnable runs about 1600 ms later unless release removes it first.
        installContainer.postDelayed(hideRunnable, 1600);
    }

    public final void setInstallClickListener(InstallClickListener listener) {
        installListener = listener;
    }

    /**
     * Holds the display values read from the template once, in parse.
     */
    public static final class AppCardInfo {
        private String iconUrl;
        private String appName;
        private String desc;
        private float score;
        /**
         * parse replaces this default of 15 in both of its branches.
         */
        private int buttonNumber = 15;
        private String buttonTextFormat;
        private List<String> tags;

        public static AppCardInfo parse(AdTemplate adTemplate) {
            if (adTemplate == null) return null;
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            AppCardInfo info = new AppCardInfo();
            // The alternate-info flag switches both the name and the icon: the name comes from
            // getRealAppNameOrDefault and the icon from the advertiser portrait.
            if (AdInfoHelper.useAltAppInfo(adTemplate)) {
                info.appName = AdInfoUtils.getRealAppNameOrDefault(adInfo);
            } else {
                info.appName = AdInfoUtils.getAppName(adInfo);
            }
            info.score = AdInfoUtils.getAppScore(adInfo);
            info.desc = AdInfoUtils.getAppDescription(adInfo);
            if (AdInfoHelper.useAltAppInfo(adTemplate)) {
                info.iconUrl = AdInfoUtils.getAdvertiserPortraitUrl(adInfo);
            } else {
                info.iconUrl = AdInfoUtils.getAppIconUrl(adInfo);
            }
            // Under the matched task style the button number is the play duration; otherwise it is
            // the configured task duration. Each case has its own format string.
            if (AdInfoHelper.matchesTaskStyle(adTemplate, RewardConfig2.getTaskStyle(AdInfoHelper.getAdInfo(adTemplate)))) {
                info.buttonNumber = RewardConfig2.getPlayDuration();
                info.buttonTextFormat = StringCipher.decode(new byte[]{}, 28);
            } else {
                info.buttonNumber = com.kwad.sdk.core.config.ConfigManager2.getTaskDuration();
                info.buttonTextFormat = StringCipher.decode(new byte[]{}, 120);
            }
            info.tags = AdTemplateHelper.getAppTags(adTemplate);
            return info;
        }

        public static String getIconUrl(AppCardInfo appCardInfo) {
            return appCardInfo.iconUrl;
        }

        public static String getAppName(AppCardInfo appCardInfo) {
            return appCardInfo.appName;
        }

        public static String getDesc(AppCardInfo appCardInfo) {
            return appCardInfo.desc;
        }

        public static float getScore(AppCardInfo appCardInfo) {
            return appCardInfo.score;
        }

        public static List getTags(AppCardInfo appCardInfo) {
            return appCardInfo.tags;
        }

        public String getButtonText() {
            // String.format puts buttonNumber into the format. For example, with buttonNumber 30
            // and one integer placeholder, the label contains 30.
            return String.format(buttonTextFormat, buttonNumber);
        }
    }

    @Override
    public void onFullScreenClick(View view) {
        // Plain clicks are always forwarded with isAuto true, with no secondary-click check.
        handleInstallClick(view, true);
    }
}
