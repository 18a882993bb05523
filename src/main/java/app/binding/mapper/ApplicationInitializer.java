/*
 * Single-method callback contract that receives the Application instance to initialize.
 */
package app.binding.mapper;

import android.app.Application;

public interface ApplicationInitializer {
    void init(Application application);
}
