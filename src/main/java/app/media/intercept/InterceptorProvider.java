/*
 * Combines the interceptor contract with an ARouter provider so that one implementation can be
 * looked up through ARouter; each interceptor method is redeclared unchanged.
 */
package app.media.intercept;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider variant of {@link Interceptor2}.
 */
public interface InterceptorProvider extends IProvider, Interceptor2 {
    @Override
    boolean intercept();

    @Override
    void reset();

    @Override
    void onStart();

    @Override
    String getTag();

    @Override
    void onEnd();

    @Override
    void onCancel();

    @Override
    boolean shouldSkip();
}
