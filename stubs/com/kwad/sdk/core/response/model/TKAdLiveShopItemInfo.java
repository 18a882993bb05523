// Stand-in for the bundled ad SDK's TKAdLiveShopItemInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TKAdLiveShopItemInfo extends JsonResponseItem {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
