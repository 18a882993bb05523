/*
 * Declares an ARouter provider that returns a WebViewHandler by name and may throw
 * Resources.NotFoundException.
 */
package app.feature.page;

import android.content.res.Resources;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WebHandlerProvider extends IProvider {

    WebViewHandler getWebHandler(String name) throws Resources.NotFoundException;
}
