/*
 * Paged query body for product listings, split into page settings and filter conditions.
 */
package com.brivadex.qm.shopmall.model.entity

class LoadPin2GoodsSubBean{
    var page: PageBean? = null
    var condition: ConditionBean? = null

    class PageBean{
        /**
         * Defaults are size 0 and current 1, and both are sent in the body exactly as held.
         */
        var size = 0
        var current = 1
    }

    class ConditionBean{
        var id: String? = null      //必须     平台商品ID
        var categoryIdOne: String? = null   //一级分类,必须
        var categoryIdTwo: String? = null   //对应一级分类下的二级分类
        var categoryIdThree: String? = null //对应二级分类下的三级分类ID
        var queryCityFullName: String? = null //必须   全量地区编码，方便查询商户距离
        var searchKeyword: String? = null   //选填  商品名模糊搜索
        /**
         * Both price bounds are strings that stay null unless they are filled.
         */
        var floorPrice: String? = null  //选填
        var highestPrice: String? = null //选填
        var sortBy = 0  //选填  0综合排序,1人气排序,2距离排序,3最新上架,4价格从低到高排序
    }
}
