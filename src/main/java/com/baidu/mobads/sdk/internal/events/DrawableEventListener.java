/*
 * Answers resource-lookup events by turning a requested name into an Android drawable resource id.
 * The run method reads the event type and a name from the event's data map, picks one of four
 * resolvers by type, and writes that resolver's answer back into the same map under a second key.
 * The caller reads the result from the map it passed in, not from a return value. Only
 * findDrawableId compares the name against a fixed list; the other three resolvers give null. All
 * keys, event types and map keys come from decode calls at run time, and the nested Constants
 * class holds more strings built the same way.
 */
package com.baidu.mobads.sdk.internal.events;

import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.chi.lp.StringDecoder;

import java.util.Map;

import guard.strings.codec.runtime.text.TextDecoder;

/**
 * Implements the SDK's event listener callback. It has no fields, so each run call depends only on
 * the event passed to it, and one instance can handle any number of events in a row.
 */
public class DrawableEventListener implements IOAdEventListener {

    // Maps a resource name to its drawable id, or null when the name is unknown.
    private Integer findDrawableId(String url) {
        // Each check decodes its key again on every call, so a lookup costs one decode per
        // comparison until a match is found. The checks run top to bottom and the first equal key
        // returns. If two entries ever decode to the same text, the earlier one decides the
        // result. equals is called on the decoded key with url as the argument, so a null url
        // compares unequal everywhere instead of throwing.
        if (TextDecoder.decode(new byte[]{}, 8).equals(url)) {
            return R.drawable.bd_bg_blur_white;
        }
        if (TextDecoder.decode(new byte[]{}, 120).equals(url)) {
            return R.drawable.bd_bg_app_icon;
        }
        if (StringDecoder.decode(new byte[]{}, 195).equals(url)) {
            return R.drawable.bd_bg_hot_recommendation;
        }
        if (StringDecoder.decode(new byte[]{}, 96).equals(url)) {
            return R.drawable.bd_bg_black_round_rectangle;
        }
        if (TextDecoder.decode(new byte[]{}, 134).equals(url)) {
            return R.drawable.bd_bg_red_rect;
        }
        if (StringDecoder.decode(new byte[]{}, 43).equals(url)) {
            return R.drawable.bd_bg_red_circle;
        }
        if (StringDecoder.decode(new byte[]{}, 240).equals(url)) {
            return R.drawable.bd_bg_red_ribbon_rect;
        }
        if (StringDecoder.decode(new byte[]{}, 193).equals(url)) {
            return R.drawable.bd_bg_red_ribbon_circle;
        }
        // The entries above return drawables whose names begin with bd_bg_. From here the returned
        // names begin with bd_ic_, apart from the two bd_rsp_ heart entries further down.
        if (TextDecoder.decode(new byte[]{}, 213).equals(url)) {
            return R.drawable.bd_ic_video_play;
        }
        if (TextDecoder.decode(new byte[]{}, 126).equals(url)) {
            return R.drawable.bd_ic_stars;
        }
        if (TextDecoder.decode(new byte[]{}, 199).equals(url)) {
            return R.drawable.bd_ic_fallback;
        }
        if (StringDecoder.decode(new byte[]{}, 8).equals(url)) {
            return R.drawable.bd_ic_guide_circle;
        }
        if (TextDecoder.decode(new byte[]{}, 79).equals(url)) {
            return R.drawable.bd_ic_guide_finger;
        }
        if (StringDecoder.decode(new byte[]{}, 247).equals(url)) {
            return R.drawable.bd_ic_white_play;
        }
        if (TextDecoder.decode(new byte[]{}, 186).equals(url)) {
            return R.drawable.bd_ic_white_pause;
        }
        if (TextDecoder.decode(new byte[]{}, 235).equals(url)) {
            return R.drawable.bd_ic_white_apo;
        }
        if (TextDecoder.decode(new byte[]{}, 17).equals(url)) {
            return R.drawable.bd_ic_white_dl;
        }
        if (TextDecoder.decode(new byte[]{}, 117).equals(url)) {
            return R.drawable.bd_ic_white_link;
        }
        if (StringDecoder.decode(new byte[]{}, 140).equals(url)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        }
        if (StringDecoder.decode(new byte[]{}, 189).equals(url)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        }
        if (TextDecoder.decode(new byte[]{}, 6).equals(url)) {
            return R.drawable.bd_ic_black_cross;
        }
        if (TextDecoder.decode(new byte[]{}, 232).equals(url)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        }
        // These two entries are the only ones returning bd_rsp_ drawables. They are reached only
        // after every earlier comparison has failed.
        if (StringDecoder.decode(new byte[]{}, 62).equals(url)) {
            return R.drawable.bd_rsp_big_red_heart;
        }
        if (StringDecoder.decode(new byte[]{}, 87).equals(url)) {
            return R.drawable.bd_rsp_small_red_heart;
        }
        if (StringDecoder.decode(new byte[]{}, 211).equals(url)) {
            return R.drawable.bd_ic_gray_cross;
        }
        if (StringDecoder.decode(new byte[]{}, 7).equals(url)) {
            return R.drawable.bd_ic_light_gray_cross;
        }
        if (TextDecoder.decode(new byte[]{}, 238).equals(url)) {
            return R.drawable.bd_ic_white_cross;
        }
        if (TextDecoder.decode(new byte[]{}, 204).equals(url)) {
            return R.drawable.bd_ic_gray_complaints;
        }
        if (TextDecoder.decode(new byte[]{}, 165).equals(url)) {
            return R.drawable.bd_ic_gray_low_quality;
        }
        if (TextDecoder.decode(new byte[]{}, 127).equals(url)) {
            return R.drawable.bd_ic_gray_repeat;
        }
        if (StringDecoder.decode(new byte[]{}, 167).equals(url)) {
            return R.drawable.bd_ic_gray_unlike;
        }
        if (TextDecoder.decode(new byte[]{}, 77).equals(url)) {
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        }
        if (TextDecoder.decode(new byte[]{}, 25).equals(url)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 83).equals(url)) {
            return R.drawable.bd_ic_white_shake_gesture;
        }
        if (TextDecoder.decode(new byte[]{}, 235).equals(url)) {
            return R.drawable.bd_ic_arrow_up;
        }
        if (StringDecoder.decode(new byte[]{}, 192).equals(url)) {
            return R.drawable.bd_ic_blue_no_ad;
        }
        if (StringDecoder.decode(new byte[]{}, 71).equals(url)) {
            return R.drawable.bd_ic_fallback_gray;
        }
        if (TextDecoder.decode(new byte[]{}, 7).equals(url)) {
            return R.drawable.bd_ic_gift_box;
        }
        if (StringDecoder.decode(new byte[]{}, 240).equals(url)) {
            return R.drawable.bd_ic_gift_ribbon;
        }
        if (TextDecoder.decode(new byte[]{}, 6).equals(url)) {
            return R.drawable.bd_ic_gold_star;
        }
        if (StringDecoder.decode(new byte[]{}, 147).equals(url)) {
            return R.drawable.bd_ic_gray_left_quot;
        }
        if (StringDecoder.decode(new byte[]{}, 144).equals(url)) {
            return R.drawable.bd_ic_gray_right_quot;
        }
        if (TextDecoder.decode(new byte[]{}, 2).equals(url)) {
            return R.drawable.bd_ic_gray_star;
        }
        if (TextDecoder.decode(new byte[]{}, 149).equals(url)) {
            return R.drawable.bd_ic_half_gold_star;
        }
        if (TextDecoder.decode(new byte[]{}, 244).equals(url)) {
            return R.drawable.bd_ic_orange_cross;
        }
        if (StringDecoder.decode(new byte[]{}, 237).equals(url)) {
            return R.drawable.bd_ic_twist_phone;
        }
        if (StringDecoder.decode(new byte[]{}, 237).equals(url)) {
            return R.drawable.bd_ic_white_ad_logo;
        }
        if (StringDecoder.decode(new byte[]{}, 27).equals(url)) {
            return R.drawable.bd_ic_white_answer_error;
        }
        if (StringDecoder.decode(new byte[]{}, 163).equals(url)) {
            return R.drawable.bd_ic_white_answer_right;
        }
        if (StringDecoder.decode(new byte[]{}, 102).equals(url)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        }
        if (StringDecoder.decode(new byte[]{}, 60).equals(url)) {
            return R.drawable.bd_ic_black_arrow_left;
        }
        if (TextDecoder.decode(new byte[]{}, 51).equals(url)) {
            return R.drawable.bd_ic_black_three_points;
        }
        if (StringDecoder.decode(new byte[]{}, 45).equals(url)) {
            return R.drawable.bd_ic_gray_ad;
        }
        if (StringDecoder.decode(new byte[]{}, 211).equals(url)) {
            return R.drawable.bd_ic_gray_ad_logo;
        }
        if (StringDecoder.decode(new byte[]{}, 113).equals(url)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        }
        if (TextDecoder.decode(new byte[]{}, 137).equals(url)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        }
        if (StringDecoder.decode(new byte[]{}, 159).equals(url)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        }
        if (TextDecoder.decode(new byte[]{}, 235).equals(url)) {
            return R.drawable.bd_ic_gray_logo;
        }
        if (TextDecoder.decode(new byte[]{}, 200).equals(url)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        }
        if (StringDecoder.decode(new byte[]{}, 204).equals(url)) {
            return R.drawable.bd_ic_slide_arrow_point;
        }
        if (TextDecoder.decode(new byte[]{}, 148).equals(url)) {
            return R.drawable.bd_ic_white_ad_gray_bg;
        }
        if (TextDecoder.decode(new byte[]{}, 189).equals(url)) {
            return R.drawable.bd_ic_white_arrow_left;
        }
        if (StringDecoder.decode(new byte[]{}, 162).equals(url)) {
            return R.drawable.bd_ic_white_arrow_right;
        }
        if (TextDecoder.decode(new byte[]{}, 92).equals(url)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 131).equals(url)) {
            return R.drawable.bd_ic_white_bqt_logo;
        }
        if (TextDecoder.decode(new byte[]{}, 77).equals(url)) {
            return R.drawable.bd_ic_white_comments;
        }
        if (TextDecoder.decode(new byte[]{}, 58).equals(url)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        }
        if (StringDecoder.decode(new byte[]{}, 97).equals(url)) {
            return R.drawable.bd_ic_white_finger_shadow;
        }
        if (TextDecoder.decode(new byte[]{}, 14).equals(url)) {
            return R.drawable.bd_ic_white_logo;
        }
        if (TextDecoder.decode(new byte[]{}, 39).equals(url)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 29).equals(url)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        }
        if (TextDecoder.decode(new byte[]{}, 84).equals(url)) {
            return R.drawable.bd_ic_white_replay;
        }
        if (StringDecoder.decode(new byte[]{}, 196).equals(url)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        }
        // Six consecutive entries map to the speed drawables. They are checked in the ascending
        // order of the numbers in their resource names, 075 through 200.
        if (StringDecoder.decode(new byte[]{}, 15).equals(url)) {
            return R.drawable.bd_ic_white_speed075;
        }
        if (TextDecoder.decode(new byte[]{}, 249).equals(url)) {
            return R.drawable.bd_ic_white_speed100;
        }
        if (TextDecoder.decode(new byte[]{}, 169).equals(url)) {
            return R.drawable.bd_ic_white_speed125;
        }
        if (TextDecoder.decode(new byte[]{}, 165).equals(url)) {
            return R.drawable.bd_ic_white_speed150;
        }
        if (StringDecoder.decode(new byte[]{}, 64).equals(url)) {
            return R.drawable.bd_ic_white_speed175;
        }
        if (TextDecoder.decode(new byte[]{}, 96).equals(url)) {
            return R.drawable.bd_ic_white_speed200;
        }
        if (StringDecoder.decode(new byte[]{}, 169).equals(url)) {
            return R.drawable.bd_ic_white_three_points;
        }
        if (StringDecoder.decode(new byte[]{}, 148).equals(url)) {
            return R.drawable.bd_ic_white_voice;
        }
        if (TextDecoder.decode(new byte[]{}, 71).equals(url)) {
            return R.drawable.bd_ic_white_voice_mute;
        }
        if (TextDecoder.decode(new byte[]{}, 194).equals(url)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        }
        if (StringDecoder.decode(new byte[]{}, 42).equals(url)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Reached only when no key equals url, which includes a null url or a map with no entry
        // for the name. run then stores this null as the result.
        return null;
    }

    // Resolves a resource id for the requested name by event type and writes it back into the event data.
    @Override
    public void run(IOAdEvent event) {
        // A null event is dropped before any map is read. Every non-null event ends with a result
        // entry written, even when no resolver recognises it.
        if (event == null) {
            return;
        }

        // The type only selects a resolver. A null type matches none of the four keys, because
        // equals is called on the decoded key, so resId stays null.
        String type = event.getType();
        // The same map is read here and written at the end. It must be non-null, and it must
        // accept put. A map that rejects put, or rejects null values, throws at the final write.
        Map<String, Object> data = event.getData();
        // The name is looked up under a decoded key and cast to String. A missing entry yields
        // null, which every resolver answers with null. A value of another type throws
        // ClassCastException here, before anything is written back.
        String url = (String) data.get(StringDecoder.decode(new byte[]{}, 95));

        // Starts as null so that an event type matching no branch still produces an explicit null
        // result, not a leftover value from an earlier run.
        Integer resId = null;
        // At most one branch runs. Branch order matters only if two type keys decode to the same
        // text, in which case the earlier branch wins.
        if (TextDecoder.decode(new byte[]{}, 85).equals(type)) {
            resId = findDrawableId(url);
        } else if (StringDecoder.decode(new byte[]{}, 20).equals(type)) {
            resId = resolveByTypeB(url);
        } else if (StringDecoder.decode(new byte[]{}, 211).equals(type)) {
            resId = resolveByTypeC(url);
        } else if (TextDecoder.decode(new byte[]{}, 110).equals(type)) {
            resId = resolveByTypeD(url);
        }

        // Stores the resolved id as a boxed Integer, or null, and replaces any earlier value under
        // this key. Callers that need to tell "no match" from "never resolved" must check whether
        // the stored value is null, not whether the key is present.
        data.put(StringDecoder.decode(new byte[]{}, 157), resId);
    }

    /**
     * Ignores url and returns null, so an event routed here ends with a null result in the data
     * map.
     */
    private Integer resolveByTypeB(String url) {
        return null;
    }

    /**
     * Ignores url and returns null, so the caller receives a null result for this event type.
     */
    private Integer resolveByTypeC(String url) {
        return null;
    }

    /**
     * Ignores url and returns null. Events of this type therefore get a null result, just like
     * events whose type matches no branch.
     */
    private Integer resolveByTypeD(String url) {
        return null;
    }

    /**
     * Public decoded strings for use outside this listener. As a static nested class, Constants is
     * initialised on its own the first time one of its fields is read. Each field is then computed
     * once by its decode call and reused from then on.
     */
    public static class Constants {
        /**
         * Uses the same decoder and argument, StringDecoder with 96, as the entry in
         * findDrawableId that returns bd_bg_black_round_rectangle.
         */
        public static final String key01 = StringDecoder.decode(new byte[]{}, 96);
        public static final String key02 = StringDecoder.decode(new byte[]{}, 125);

        public static final String key03 = TextDecoder.decode(new byte[]{}, 113);

        public static final String key04 = TextDecoder.decode(new byte[]{}, 41);

        public static final String key05 = StringDecoder.decode(new byte[]{}, 122);

        /**
         * Built by the same call, StringDecoder with 193, as the entry returning
         * bd_bg_red_ribbon_circle and as key42 below.
         */
        public static final String key06 = StringDecoder.decode(new byte[]{}, 193);

        public static final String key07 = TextDecoder.decode(new byte[]{}, 253);

        public static final String key08 = StringDecoder.decode(new byte[]{}, 111);
        public static final String key09 = StringDecoder.decode(new byte[]{}, 156);

        public static final String key10 = TextDecoder.decode(new byte[]{}, 131);

        public static final String key11 = TextDecoder.decode(new byte[]{}, 128);

        public static final String key12 = TextDecoder.decode(new byte[]{}, 57);

        public static final String key13 = StringDecoder.decode(new byte[]{}, 84);

        public static final String key14 = TextDecoder.decode(new byte[]{}, 139);

        public static final String key15 = StringDecoder.decode(new byte[]{}, 150);
        public static final String key16 = StringDecoder.decode(new byte[]{}, 13);
        public static final String key17 = StringDecoder.decode(new byte[]{}, 191);
        public static final String key18 = StringDecoder.decode(new byte[]{}, 152);
        public static final String key19 = StringDecoder.decode(new byte[]{}, 171);
        public static final String key20 = StringDecoder.decode(new byte[]{}, 40);
        public static final String key21 = StringDecoder.decode(new byte[]{}, 145);

        public static final String key22 = TextDecoder.decode(new byte[]{}, 116);

        public static final String key23 = TextDecoder.decode(new byte[]{}, 26);

        public static final String key24 = TextDecoder.decode(new byte[]{}, 233);

        public static final String key25 = TextDecoder.decode(new byte[]{}, 193);

        public static final String key26 = StringDecoder.decode(new byte[]{}, 187);
        public static final String key27 = StringDecoder.decode(new byte[]{}, 155);
        public static final String key28 = StringDecoder.decode(new byte[]{}, 200);

        public static final String key29 = TextDecoder.decode(new byte[]{}, 94);

        public static final String key30 = TextDecoder.decode(new byte[]{}, 49);

        public static final String key31 = StringDecoder.decode(new byte[]{}, 161);

        public static final String key32 = TextDecoder.decode(new byte[]{}, 39);

        public static final String key33 = TextDecoder.decode(new byte[]{}, 143);

        public static final String key34 = StringDecoder.decode(new byte[]{}, 119);
        public static final String key35 = StringDecoder.decode(new byte[]{}, 73);

        /**
         * Uses the same call, StringDecoder with 87, as the findDrawableId entry returning
         * bd_rsp_small_red_heart.
         */
        public static final String key36 = StringDecoder.decode(new byte[]{}, 87);

        /**
         * Built by the same call as key24 above, TextDecoder with 233.
         */
        public static final String key37 = TextDecoder.decode(new byte[]{}, 233);

        public static final String key38 = TextDecoder.decode(new byte[]{}, 147);

        public static final String key39 = TextDecoder.decode(new byte[]{}, 229);

        public static final String key40 = TextDecoder.decode(new byte[]{}, 219);

        public static final String key41 = StringDecoder.decode(new byte[]{}, 208);
        /**
         * Shares its decode call, StringDecoder with 193, with key06. It also shares it with the
         * findDrawableId entry for bd_bg_red_ribbon_circle.
         */
        public static final String key42 = StringDecoder.decode(new byte[]{}, 193);
        /**
         * Uses StringDecoder with 204, as does the entry returning bd_ic_slide_arrow_point.
         * TextDecoder with the same argument is a separate call, used for bd_ic_gray_complaints.
         */
        public static final String key43 = StringDecoder.decode(new byte[]{}, 204);

        public static final String key44 = TextDecoder.decode(new byte[]{}, 143);

        public static final String key45 = StringDecoder.decode(new byte[]{}, 150);

        public static final String key46 = TextDecoder.decode(new byte[]{}, 132);

        public static final String key47 = TextDecoder.decode(new byte[]{}, 53);

        public static final String key48 = StringDecoder.decode(new byte[]{}, 183);

        public static final String key49 = TextDecoder.decode(new byte[]{}, 80);

        /**
         * Same call, StringDecoder with 97, as the findDrawableId entry returning
         * bd_ic_white_finger_shadow.
         */
        public static final String key50 = StringDecoder.decode(new byte[]{}, 97);

        public static final String key51 = TextDecoder.decode(new byte[]{}, 228);

        public static final String key52 = TextDecoder.decode(new byte[]{}, 173);

        public static final String key53 = StringDecoder.decode(new byte[]{}, 46);

        public static final String key54 = TextDecoder.decode(new byte[]{}, 189);

        public static final String key55 = TextDecoder.decode(new byte[]{}, 195);

        public static final String key56 = StringDecoder.decode(new byte[]{}, 114);

        public static final String key57 = TextDecoder.decode(new byte[]{}, 43);

        public static final String key58 = TextDecoder.decode(new byte[]{}, 228);

        public static final String key59 = TextDecoder.decode(new byte[]{}, 129);

        public static final String key60 = TextDecoder.decode(new byte[]{}, 87);

        public static final String key61 = StringDecoder.decode(new byte[]{}, 135);

        /**
         * Same call, TextDecoder with 213, as the entry returning bd_ic_video_play.
         */
        public static final String key62 = TextDecoder.decode(new byte[]{}, 213);

        public static final String key63 = StringDecoder.decode(new byte[]{}, 18);
        public static final String key64 = StringDecoder.decode(new byte[]{}, 66);
        /**
         * Same call, StringDecoder with 60, as the entry returning bd_ic_black_arrow_left.
         */
        public static final String key65 = StringDecoder.decode(new byte[]{}, 60);
        public static final String key66 = StringDecoder.decode(new byte[]{}, 224);
        public static final String key67 = StringDecoder.decode(new byte[]{}, 102);
        public static final String key68 = StringDecoder.decode(new byte[]{}, 106);

        public static final String key69 = TextDecoder.decode(new byte[]{}, 66);

        public static final String key70 = StringDecoder.decode(new byte[]{}, 33);
        public static final String key71 = StringDecoder.decode(new byte[]{}, 103);

        public static final String key72 = TextDecoder.decode(new byte[]{}, 5);

        public static final String key73 = TextDecoder.decode(new byte[]{}, 54);

        /**
         * Built by the same call, TextDecoder with 110, that run compares against the event type
         * when choosing resolveByTypeD.
         */
        public static final String key74 = TextDecoder.decode(new byte[]{}, 110);

        /**
         * Same call, StringDecoder with 131, as the entry returning bd_ic_white_bqt_logo.
         */
        public static final String key75 = StringDecoder.decode(new byte[]{}, 131);

        public static final String key76 = TextDecoder.decode(new byte[]{}, 171);

        public static final String key77 = TextDecoder.decode(new byte[]{}, 81);

        public static final String key78 = TextDecoder.decode(new byte[]{}, 154);

        public static final String key79 = StringDecoder.decode(new byte[]{}, 220);

        public static final String key80 = TextDecoder.decode(new byte[]{}, 168);

        public static final String key81 = StringDecoder.decode(new byte[]{}, 226);
        /**
         * Same call, StringDecoder with 42, as the last entry in findDrawableId, which returns
         * bd_ic_yellow_lp_black_bg.
         */
        public static final String key82 = StringDecoder.decode(new byte[]{}, 42);
        public static final String key83 = StringDecoder.decode(new byte[]{}, 212);

        /**
         * The last constant. Like the others, it is fixed once Constants is initialised, and later
         * reads return the same String object.
         */
        public static final String key84 = TextDecoder.decode(new byte[]{}, 73);
    }
}
