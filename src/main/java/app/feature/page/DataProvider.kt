/*
 * Declares a router-registered provider that fetches an Item by key as a single-value Single
 * stream and removes an item by key.
 */
package app.feature.page

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface DataProvider : IProvider {

    /**
     * 获取Item
     */
    fun fetchItem(key: String): Single<Item>

    /**
     * 删除单个Item
     */
    fun removeItem(key: String)


    data class Item(val code: Int, val name: String) {
        fun isCodeEight(): Boolean = this.code == 8
    }

}
