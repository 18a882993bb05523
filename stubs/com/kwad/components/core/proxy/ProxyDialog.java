// Stand-in for the bundled ad SDK's dialog base: on create it sets its content, either a view the
// dialog builds or its layout, and hands the view to onViewCreated.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = useCustomContentView() ? createContentView()
                : LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(view);
        onViewCreated(view);
    }

    public abstract ViewGroup createContentView();

    public abstract void onViewCreated(View view);

    public abstract int getLayoutId();

    public abstract boolean useCustomContentView();
}
