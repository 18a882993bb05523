package com.adapter;

/** The log tag of the ad adapters' shared reporting. */
public final class AdAdapter {
    public static final String TAG = "AdAdapter";

    private AdAdapter() {
    }
}
