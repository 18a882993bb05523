/*
 * Forwards fragment-style lifecycle calls to a wrapper c built from an IAdInterListener, each as a
 * call tagged with its own decoded name plus the original arguments; the event accessors delegate
 * to the same wrapper. a(IAdInterListener) must first run with a non-null listener, since until
 * then the field is null and every other method throws NullPointerException.
 */
package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.chi.lp.StringDecoder;

import java.util.Map;

import ads.text.codec.strings.decode.TextDecoder;

public class e implements a {

    private c a;

    public void a(IAdInterListener listener) {
        // A null listener leaves any earlier wrapper in place.
        if (listener == null) return;
        a = c.a(listener, this);
    }

    public void b(@Nullable Bundle outState) {
        a.a(TextDecoder.decode(new byte[]{}, 66), outState);
    }

    public void c() {
        a.a(StringDecoder.decode(new byte[]{}, 235));
    }

    public void d() {
        a.a(TextDecoder.decode(new byte[]{}, 173));
    }

    public void e() {
        a.a(StringDecoder.decode(new byte[]{}, 188));
    }

    public void f() {
        a.a(TextDecoder.decode(new byte[]{}, 161));
    }

    public void g() {
        a.a(TextDecoder.decode(new byte[]{}, 15));
    }

    @Override
    public int getCode() {
        return a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return a.getData();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return a.getDelegator();
    }

    @Override
    public String getMessage() {
        return a.getMessage();
    }

    @Override
    public Object getTarget() {
        return a.getTarget();
    }

    @Override
    public String getType() {
        return a.getType();
    }

    @Override
    public void setTarget(Object target) {
        a.setTarget(target);
    }

    public void a(Context context) {
        a.a(StringDecoder.decode(new byte[]{}, 23), context);
    }

    public void b() {
        a.a(StringDecoder.decode(new byte[]{}, 193));
    }

    public void a(@Nullable Bundle savedInstanceState) {
        a.a(TextDecoder.decode(new byte[]{}, 42), savedInstanceState);
    }

    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A result that is not a View, including null, yields no view.
        Object result = a.a(StringDecoder.decode(new byte[]{}, 9), inflater, container, savedInstanceState);
        if (result instanceof View) {
            return (View) result;
        }

        return null;
    }

    public void a() {
        a.a(TextDecoder.decode(new byte[]{}, 69));
    }

    @Override
    public Object handleEvent(String interfaceName, String methodName, @Nullable Object[] data) {
        // Returns null for every callback, so d writes null back as the result.
        return null;
    }
}
