/*
 * Shows the end page of a live stream inside a reward ad. inflatePage picks a portrait or
 * landscape layout by the current orientation and initView caches that layout's views in fields.
 * bindData fills in the author avatar and name, bindEndInfo fills in the stream statistics and the
 * bottom title, and updateBottomTitle rewrites that title as the remaining reward time changes.
 * Those binders use the cached views, so inflatePage has to run first. Taps on the two bottom
 * buttons go to the shared RewardCallerContext as ad clicks.
 */
package com.kwad.components.ad.reward.liveend;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import stringguard.core.runtime.decode.decode.StringDecoder;

public final class LiveEndPage extends BaseEndPage implements View.OnClickListener {
    /**
     * Supplies the context used for the orientation check, the showRewardCountdown flag that
     * updateBottomTitle reads, and handleAdClick for button taps.
     */
    private RewardCallerContext rewardPresenter;
    private ImageView authorIcon;
    private TextView authorNameText;
    private TextView watchPersonCountText;
    private TextView likePersonCountText;
    private TextView watchTimeText;
    private TextView bottomTitleText;
    private TextView bottomActionButton;
    private TextView bottomDescButton;

    public LiveEndPage(RewardCallerContext rewardPresenter) {
        this.rewardPresenter = rewardPresenter;
    }

    /**
     * Fills every view field from whichever layout inflatePage inflated. If pageRootView is null
     * it returns at once and leaves the fields null.
     */
    private void initView() {
        if (pageRootView == null) {
            return;
        }

        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The landscape layout uses its own
        // "_landscape" view ids, so the ids must match the stub that inflatePage chose.
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            authorIcon = pageRootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorNameText = pageRootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchPersonCountText = pageRootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likePersonCountText = pageRootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeText = pageRootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleText = pageRootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            bottomActionButton = pageRootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            bottomDescButton = pageRootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = pageRootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorNameText = pageRootView.findViewById(R.id.ksad_author_name_txt);
            watchPersonCountText = pageRootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likePersonCountText = pageRootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeText = pageRootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleText = pageRootView.findViewById(R.id.ksad_live_end_bottom_title);
            bottomActionButton = pageRootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            bottomDescButton = pageRootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }

        // Both bottom buttons share this object as listener, and onClick tells them apart by
        // identity.
        bottomActionButton.setOnClickListener(this);
        bottomDescButton.setOnClickListener(this);
    }

    /**
     * Loads the advertiser portrait as a circular icon, with the default avatar drawable as
     * fallback, and shows the raw user name. It needs authorIcon, so the page must already be
     * inflated.
     */
    private void bindAuthorInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        Drawable defaultUserAvatar = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoUtils.getAdvertiserPortraitUrl(adInfo), defaultUserAvatar);
        authorNameText.setText(AdInfoUtils.getRawUserName(adInfo));
    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds. Whole days are dropped by the
     * % 24. For example, 3,725,000 ms gives 1 h, 2 min, 5 s and uses the three-field format, while
     * 125,000 ms gives 0 h, 2 min, 5 s and uses the two-field format.
     */
    private static String formatDuration(long duration) {
        long hours = ((duration / (1000 * 60 * 60)) % 24);
        long minutes = ((duration / (1000 * 60)) % 60);
        long seconds = ((duration / 1000) % 60);
        if (hours > 0) {
            return String.format(StringCipher.decode(new byte[]{}, 180), hours, minutes, seconds);
        } else {
            return String.format(StringDecoder.decode(new byte[]{}, 27), minutes, seconds);
        }
    }

    /**
     * Fills the statistics and the bottom title once the end info arrives. leftProgressTime is
     * subtracted from the ad's reward time in milliseconds.
     */
    public final void bindEndInfo(RewardCallerContext rewardCallerContext,
                                  AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo,
                                  long leftProgressTime) {
        likePersonCountText.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        watchTimeText.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        watchPersonCountText.setText(adLivePushEndInfo.mDisplayWatchingUserCount);

        // Without the countdown flag the title is a fixed decoded string, with no number and no
        // highlighting.
        if (rewardCallerContext.showRewardCountdown) {
            AdInfo adInfo = AdInfoHelper.getAdInfo(rewardCallerContext.mAdTemplate);
            // Example: a 30,000 ms reward time and a leftProgressTime of 12,500 leave 17,500 ms. A
            // negative result is clamped to 0, and integer division then gives 17 whole seconds.
            long leftRewardDuration = AdInfoUtils.getRewardTimeMillis(adInfo) - leftProgressTime;
            leftRewardDuration = (leftRewardDuration > 0) ? leftRewardDuration : 0;
            leftRewardDuration = leftRewardDuration / 1000;

            final String showContent = String.format(StringDecoder.decode(new byte[]{}, 11), (int) leftRewardDuration);
            SpannableString spannableString = new SpannableString(showContent);
            final int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // Highlight the countdown part and the last two characters of the title
            spannableString.setSpan(new ForegroundColorSpan(color),
                    StringDecoder.decode(new byte[]{}, 65).indexOf(StringDecoder.decode(new byte[]{}, 86)) + 3,
                    StringCipher.decode(new byte[]{}, 235).indexOf(StringCipher.decode(new byte[]{}, 123)) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Colors the last two characters of the formatted text. This assumes showContent is at
            // least two characters long.
            spannableString.setSpan(new ForegroundColorSpan(color),
                    showContent.length() - 2,
                    showContent.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleText.setText(spannableString);
        } else {
            bottomTitleText.setText(StringDecoder.decode(new byte[]{}, 2));
        }
    }

    /**
     * Refreshes the title with a count of seconds. It does nothing while bottomTitleText is null,
     * i.e. before a layout has been inflated. There are three outcomes: a highlighted countdown
     * when time is left and the countdown flag is set, one fixed string when time is left but the
     * flag is not set, and another fixed string once the count reaches zero or below.
     */
    public final void updateBottomTitle(int leftRewardDuration) {
        if (bottomTitleText != null) {
            if (leftRewardDuration > 0) {
                if (rewardPresenter.showRewardCountdown) {
                    final String showContent =
                            String.format(StringDecoder.decode(new byte[]{}, 161), leftRewardDuration);
                    SpannableString spannableString = new SpannableString(showContent);
                    final int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    // Highlight the countdown part and the last two characters of the title
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            StringCipher.decode(new byte[]{}, 30).indexOf(StringDecoder.decode(new byte[]{}, 101)) + 3,
                            StringCipher.decode(new byte[]{}, 91).indexOf(StringDecoder.decode(new byte[]{}, 86)) + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            showContent.length() - 2,
                            showContent.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    // The spans used here follow the same start and end rules as in bindEndInfo,
                    // but they are built from a different format string.
                    bottomTitleText.setText(spannableString);
                } else {
                    bottomTitleText.setText(StringDecoder.decode(new byte[]{}, 196));
                }
            } else {
                bottomTitleText.setText(StringDecoder.decode(new byte[]{}, 228));
            }
        }
    }

    /**
     * Lets the base class bind first, then fills in the author header from the same ad template.
     */
    @Override
    public final void bindData(PresenterParams presenterParams) {
        super.bindData(presenterParams);
        bindAuthorInfo(presenterParams.getAdTemplate());
    }

    /**
     * Inflates the view stub that matches the orientation and then caches its views. Calling this
     * before bindData or bindEndInfo keeps those methods from reaching null views.
     */
    public final void inflatePage(ViewGroup rootView) {
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            super.inflateViewStub(rootView,
                    R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateViewStub(rootView,
                    R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View v) {
        // The builder always records click type 24, and only the area code passed to handleAdClick
        // differs between the two buttons.
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder();
        adLogInfoBuilder.setClickType(24);
        // The action button reports 38 and the description button reports 37. A click from any
        // other view builds the log info but does nothing with it.
        if (v.equals(bottomActionButton)) {
            rewardPresenter.handleAdClick(2, v.getContext(), 38, 1, 0L, false, adLogInfoBuilder);
        } else if (v.equals(bottomDescButton)) {
            rewardPresenter.handleAdClick(2, v.getContext(), 37, 1, 0L, false, adLogInfoBuilder);
        }
    }

}
