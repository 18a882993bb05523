/*
 * ARouter provider contract whose only method, start, takes no arguments and returns nothing.
 */
package app.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TaskProvider extends IProvider {

    void start();
}
