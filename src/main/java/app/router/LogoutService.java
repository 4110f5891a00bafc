/*
 * Router provider contract whose handle method receives a parameter map that drives logout.
 */
package app.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

public interface LogoutService extends IProvider {

    void handle(HashMap<String, Object> output);
}
