/*
 * A static initializer loads a class by name, creates it with its no-argument constructor, and
 * looks up a method that takes a Context. The three static fields it fills are shared by every
 * instance. support reports true only when all three are set. getOaid invokes that method on the
 * instance and uses a String result as the OAID.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import java.lang.reflect.Method;

import stringguard.runtime.codec.core.support.BytesDecoder;

public final class ReflectOaidApi implements OaidApi {
    public static Class<?> implClass;
    public static Object implInstance;
    public static Method oaidMethod;

    public static boolean isAvailable() {
        // The log repeats the same three-field test as the return below.
        LoggerImpl.global().debug(com.bytedance.bdtracker.StringBuilderUtil.create(StringDecoder.decode(new byte[]{}, 25)).append(implClass != null && implInstance != null && oaidMethod != null).toString());
        return (implClass == null || implInstance == null || oaidMethod == null) ? false : true;
    }

    @Override // com.bytedance.dr.OaidApi
    public String getName() {
        return BytesDecoder.decode(new byte[]{}, 73);
    }

    @Override // com.bytedance.dr.OaidApi
    public boolean support(Context context) {
        return isAvailable();
    }

    static {
        // Fields set before a failure keep their values. For example, if the class loads but
        // newInstance throws, implClass is set but the other two stay null, so isAvailable returns
        // false.
        String className = BytesDecoder.decode(new byte[]{}, 27);
        try {
            Class<?> cls = Class.forName(className);
            implClass = cls;
            implInstance = cls.newInstance();
            oaidMethod = implClass.getMethod(StringDecoder.decode(new byte[]{}, 56), Context.class);
        } catch (Throwable th) {
            LoggerImpl.global().error(1, BytesDecoder.decode(new byte[]{}, 2), th, new Object[0]);
        }
    }

    @Override // com.bytedance.dr.OaidApi
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        String str = null;
        try {
            OaidApi.OaidInfo result = new OaidApi.OaidInfo();
            // The static fields are copied to locals before the null check and the reflective
            // call.
            Method method = oaidMethod;
            Object obj = implInstance;
            if (obj != null && method != null) {
                try {
                    Object value = method.invoke(obj, context);
                    if (value != null) {
                        // A non-String result throws ClassCastException, which the inner catch
                        // absorbs, leaving oaid null.
                        str = (String) value;
                    }
                } catch (Throwable unused) {
                    // 反射调用失败时返回空 OAID
                }
            }
            result.oaid = str;
            return result;
        } catch (Throwable th) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 7), th, new Object[0]);
            return null;
        }
    }
}
