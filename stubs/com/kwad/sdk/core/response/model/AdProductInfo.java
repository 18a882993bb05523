// Stand-in for the bundled ad SDK's AdProductInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class AdProductInfo extends JsonResponseItem {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;
    public boolean isCouponListEmpty() { return couponList == null || couponList.isEmpty(); }

    public static class SpikeInfo extends JsonResponseItem {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
