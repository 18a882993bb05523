// Stand-in for the bundled ad SDK's ad video view: a cover (ni) under a play button (nh), and a player controller
// (aId) that keeps the play state. No video is decoded here (the SDK's player is not rebuilt): the controller only
// moves between idle, playing, paused and completed. A click on the play button starts the video by the user (Ww).
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.c;

public abstract class a_2 extends RelativeLayout {
    public static final class Player {
        private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, COMPLETED = 3;
        private int state = IDLE;

        public boolean isIdle() {
            return state == IDLE;
        }

        public boolean isPaused() {
            return state == PAUSED;
        }

        public boolean isPlaying() {
            return state == PLAYING;
        }

        /** Whether the video played to its end. */
        public boolean Jn() {
            return state == COMPLETED;
        }

        public void start() {
            state = PLAYING;
        }

        public void restart() {
            state = PLAYING;
        }

        public void pause() {
            if (state == PLAYING) {
                state = PAUSED;
            }
        }

        public void complete() {
            state = COMPLETED;
        }

        public void release() {
            state = IDLE;
        }
    }

    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    public final Player aId = new Player();
    protected final c WL;
    /** Whether the user started the video with the play button. */
    protected boolean Ww;
    /** Whether the video started once. */
    protected boolean Wu;
    /** Whether the no-network state shows. */
    protected boolean noNetworkShown;
    protected final View ni;
    protected final View nh;

    public a_2(Context context, AdTemplate adTemplate, c videoPlayCallBack) {
        super(context);
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdInfoHelper.getAdInfo(adTemplate);
        WL = videoPlayCallBack;
        ni = new ImageView(context);
        addView(ni, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nh = new ImageView(context);
        nh.setContentDescription("play");
        addView(nh, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ww = true;
                s();
            }
        });
    }

    /** Starts or resumes the video as the view allows. */
    public abstract void s();

    public void release() {
        aId.release();
        Ww = false;
        sG();
    }

    /** The no-network state: the play button stays. */
    protected void sE() {
        noNetworkShown = true;
        sG();
    }

    /** The load starts: the no-network state goes. */
    protected void sF() {
        noNetworkShown = false;
    }

    /** The idle state: the play button shows. */
    protected void sG() {
        nh.setVisibility(VISIBLE);
    }

    /** The playing state: cover and play button go. */
    protected void sI() {
        Wu = true;
        ni.setVisibility(GONE);
        nh.setVisibility(GONE);
    }

    /** The view left the screen: a playing video pauses. */
    protected void sJ() {
        aId.pause();
    }
}
