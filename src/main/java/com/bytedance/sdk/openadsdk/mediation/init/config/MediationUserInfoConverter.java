/*
 * Copies a MediationConfigUserInfoForSegment into a SparseArray keyed from 265001 to 265007,
 * reading every field once at conversion time instead of through getters.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import vendor.proto.value.set.builder.impl.AdHelper;

public class MediationUserInfoConverter {
    public static final SparseArray<Object> toSparseArray(final MediationConfigUserInfoForSegment userInfo) {
        AdHelper helper = AdHelper.create();
        // A null user info gives null, and MediationConfigConverter also checks for null before it
        // calls here.
        if (userInfo == null) {
            return null;
        }
        helper.putObject(265007,
                userInfo.getCustomInfos());
        helper.putString(265001,
                userInfo.getUserId());
        helper.putString(265002,
                userInfo.getChannel());
        helper.putString(265003,
                userInfo.getSubChannel());
        // Age is the only field stored through putInt; the other fields use putString or, for
        // custom infos, putObject.
        helper.putInt(265004,
                userInfo.getAge());
        helper.putString(265005,
                userInfo.getGender());
        helper.putString(265006,
                userInfo.getUserValueGroup());
        return helper.build().sparseArray();
    }
}
