package com.galritix.transit;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jcx.SharpMag.R;
import com.qq.e.base.IOutApp;

import sdk.ad.config.AdContextHolder;
import sdk.ad.config.AdInfo2;
import sdk.ad.config.router.IntentRouter;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;

public class TransitActivity extends Activity implements IOutApp {
    public static boolean launching;
    public int repeatSeconds = 5;

    public static boolean isLaunching() {
        return launching;
    }

    public static boolean setLaunching(boolean b) {
        launching = b;
        return b;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ltd);
        Logger2.log("WidgetTransActivity", "TransActivity  onCreate");
        String actionType = null;
        String launchType = null;
        String showType = null;
        String startType = null;
        final Intent incoming = getIntent();
        if (incoming != null) {
            actionType = incoming.getStringExtra("actionType");
            launchType = incoming.getStringExtra("launchType");
            showType = incoming.getStringExtra("showType");
            startType = incoming.getStringExtra("startType");
        }
        // 路由处理
        IntentRouter.route(this, actionType, launchType, showType, startType);
        AdContextHolder AHolder = AdInfo2.contextHolder;
        int duration = 5;
        if (AHolder != null) {
            duration = AHolder.getSeconds();
        }
        int repeatCount = 1;
        if (duration > 1) {
            duration = duration - 1;
            if (duration <= 0) {
                duration = 5;
            }
            repeatSeconds = duration;
            // 按每轮约 450 毫秒换算重复次数
            repeatCount = duration * 1000 / 450;
        }
        final LottieAnimationView animationView = this.findViewById(R.id.iqc);
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("hb_idle.json");
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.log(AdInfo2.TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.log(AdInfo2.TAG, "onAnimationEnd");
                animationView.removeAllAnimatorListeners();
                animationView.setAnimation("hb_open.json");
                animationView.setRepeatCount(0);
                animationView.playAnimation();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        try {
                            animationView.removeAllAnimatorListeners();
                            Logger2.log(AdInfo2.TAG, "second onAnimationEnd");
                            Class<?> aClass = AdInfo2.targetClass;
                            if (aClass == null) {
                                aClass = Class.forName(AdInfo2.resolveClassName(TransitActivity.this, TransitActivity.this.getPackageName()));
                            }
                            String actionType = incoming.getStringExtra("actionType");
                            String launchType = incoming.getStringExtra("launchType");
                            String showType = incoming.getStringExtra("showType");
                            String startType = incoming.getStringExtra("startType");
                            Intent intent = new Intent(TransitActivity.this, aClass);
                            intent.putExtra("actionType", actionType);
                            intent.putExtra("launchType", launchType);
                            intent.putExtra("showType", showType);
                            intent.putExtra("startType", startType);
                            intent.putExtra("mid_type", "redpack");
                            // 路由处理
                            if (!isLaunching()) {
                                setLaunching(true);
                                IntentRouter.launch(TransitActivity.this, actionType, launchType, showType, startType);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                TransitActivity.this.startActivity(intent);
                                // 处理防抖,只在一定时间内防抖
                                MainThread2.postDelayed2(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLaunching(false);
                                    }
                                }, 5 * 1000);
                            }
                        } catch (Exception e) {
                        }
                        TransitActivity.this.finish();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger2.log(AdInfo2.TAG, "onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger2.log(AdInfo2.TAG, "onAnimationRepeat");
            }
        });
        MainThread2.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger2.log("WidgetTransActivity", "TransActivity  onCreate");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2500);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.log("WidgetTransActivity", "onNewIntent");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger2.log("ad-manager", "TransActivity onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.log("ad-manager", "TransActivity onResume");
    }


    @Override
    public void onBackPressed() {
        // 禁用返回按钮
    }
}
