/*
 * Declares an ARouter provider that navigates to a string target.
 */
package app.ui.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NavigationProvider extends IProvider {

    void navigateTo(String target);

}
