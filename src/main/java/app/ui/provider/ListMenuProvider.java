/*
 * Declares an ARouter provider that shows a list of integer and string pairs, takes a click
 * listener, and reports whether the menu is enabled.
 */
package app.ui.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import kotlin.Pair;

public interface ListMenuProvider extends IProvider {

    void setItemClickListener(View.OnClickListener items);

    void showItems(List<Pair<Integer, String>> data, int index);

    boolean isMenuEnabled();

}
