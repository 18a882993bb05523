/*
 * Gives static entry points that forward every social-agent call to the AgentManager singleton,
 * fetching the instance again on each call. Most methods take an int type that the manager uses to
 * select an agent; the others pass maps straight through. Return values come straight from the
 * manager. The native declarations at the end have no Java bodies and need a native library that
 * provides them to be loaded first.
 */
package com.dalrefen.social;

import java.util.HashMap;

import agent.manager.AgentManager;

/**
 * Bridge class for SDK agents.
 */
public final class SdkBridge {
    /**
     * Returns the manager's answer unchanged; this class keeps no cache.
     */
    public static boolean isSupportSocialAgent2(int type) {
        return AgentManager.getInstance().isSupportSocialAgent(type);
    }

    public static void doNothing() {
    }

    public static void openApplication2(int type) {
        AgentManager.getInstance().openApplication(type);
    }

    /**
     * Two login paths exist: this one passes an extra loginType to the manager, while login2 calls
     * the single-argument overload.
     */
    public static void loginWithType(int type, int loginType) {
        AgentManager.getInstance().login(type, loginType);
    }

    public static void login2(int type) {
        AgentManager.getInstance().login(type);
    }

    public static void logout2(int type) {
        AgentManager.getInstance().logout(type);
    }

    public static void setUserInfo2(int type, HashMap<String, String> params) {
        AgentManager.getInstance().setUserInfo(type, params);
    }

    public static void updateUserInfo2(int type, int mode) {
        AgentManager.getInstance().updateUserInfo(type, mode);
    }

    /**
     * The people array is passed on as the same reference, so changes the manager makes to it are
     * visible to the caller.
     */
    public static void askPeopleForSomething2(int type, String[] people, String title, String message, int mode) {
        // Forward to agent manager
        AgentManager.getInstance().askPeopleForSomething(type, people, title, message, mode);
    }

    public static void invite2(HashMap<String, String> stats) {
        AgentManager.getInstance().invite(stats);
    }

    public static void share2(HashMap<String, String> stats) {
        AgentManager.getInstance().share(stats);
    }

    public static boolean isInited2(int type) {
        return AgentManager.getInstance().isInited(type);
    }

    public static boolean isLogined(int type) {
        return AgentManager.getInstance().isLogined(type);
    }

    /**
     * Forwards to the manager's inviteEnable method; the method names differ, but the call passes
     * the params unchanged.
     */
    public static boolean isInviteEnabled(HashMap<String, String> params) {
        return AgentManager.getInstance().inviteEnable(params);
    }

    public static void launchPage2(int type, String page, String extra) {
        AgentManager.getInstance().launchPage(type, page, extra);
    }

    /**
     * The returned map is whatever object the manager hands back; no copy is made here.
     */
    public static HashMap<String, String> getUserInfo2(int type) {
        return AgentManager.getInstance().getUserInfo(type);
    }

    public static void launchMiniProgram2(int type, String programId, String path) {
        AgentManager.getInstance().launchMiniProgram(type, programId, path);
    }

    /**
     * Like getUserInfo2, this returns the manager's map directly.
     */
    public static HashMap<String, String> getLoginResult2(int type) {
        return AgentManager.getInstance().getLoginResult(type);
    }

    /*** JNI Methods ***/
    public static native void ERhDhq(int type, HashMap<String, String> params);

    /**
     * Calling any native method before its library is loaded throws UnsatisfiedLinkError.
     */
    public static native void brkeCkmBVckjvYmNB(int type, HashMap<String, String> params);

    public static native void UefPRzh(int type, int value);

    public static native void kySgEx(int type, HashMap<String, String> params);

    public static native void tLYnSuQfrUoIw(int type, HashMap<String, String> params);

    public static native void IgTL(HashMap<String, String> params);

    public static native void Tfltol(HashMap<String, String> params);

    public static native void wibIitxRMfwMOlFOIY(HashMap<String, String> params);
}
