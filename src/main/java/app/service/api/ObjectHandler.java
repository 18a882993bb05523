/*
 * ARouter provider contract that receives one object of any type to handle.
 */
package app.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ObjectHandler extends IProvider {

    void handle(Object value);

}
