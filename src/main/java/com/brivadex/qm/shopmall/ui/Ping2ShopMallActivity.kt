/*
 * Shows a shop-mall screen with a two-level category menu and a paged product list, and lets the
 * user choose a SKU and add it to the cart. The activity passes itself to the view model factory
 * five times, as its callbacks; results come back through the overridden load and add methods and
 * are rendered through LiveData observers set up in initView. Choosing a first-level tab loads or
 * reuses its children, a checked child starts goods page 1, and scrolling near the end fetches
 * later pages. The fields mCurrent, isGoodsLoading, firstPing2CategoryBean and
 * curPing2CategoryBean tie each page request to the current selection.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.ConfigInfo
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.mvp.login.WebDetailActivity
import com.brivadex.qm.shopmall.adapter.Pin2MallProHorAdapter
import com.brivadex.qm.shopmall.adapter.Pin2MallProVerAdapter
import com.brivadex.qm.shopmall.adapter.Ping2MallTypeAdapter
import com.brivadex.qm.shopmall.bean.GoodSkuBean
import com.brivadex.qm.shopmall.bean.GoodsInfoBean
import com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean
import com.brivadex.qm.shopmall.bean.Ping2CategoryBean
import com.brivadex.qm.shopmall.impl.OnPin2MallTypeClickHandler
import com.brivadex.qm.shopmall.impl.OnShopMallGoodAddHandler
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean
import com.brivadex.qm.shopmall.model.entitystr.Pin2GoodsInfoStrBean
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean
import com.brivadex.qm.shopmall.model.entitystr.Ping2CategoryStrBean
import com.brivadex.qm.shopmall.util.DisplayTipUtil
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodsListView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.view.LoadPng2CategoryView
import com.brivadex.qm.shopmall.viewmodel.Ping2ShopMallViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.window.Ping2SelectProWindow
import com.brivadex.qm.window.impl.OnPin2ProAttriClickHandler

/**
 * Acts as the click listener for the bottom bar and header, and as the receiver for category,
 * goods, cart, SKU and add-to-cart results.
 */
class Ping2ShopMallActivity : BaseActivity(), View.OnClickListener, LoadPng2CategoryView, LoadPin2GoodsListView,
    LoadPin2ShopCartListView, OnShopMallGoodAddHandler, AddInPin2ShopCartView, LoadGoodSkuView {

    lateinit var layoutType1: LinearLayout
    lateinit var hScrollViewType1: HorizontalScrollView
    lateinit var hScrollViewType2: HorizontalScrollView
    lateinit var layoutType2: LinearLayout
    lateinit var recyclerViewType: RecyclerView
    lateinit var recyclerViewCon: RecyclerView
    lateinit var imgFun: ImageView
    lateinit var tvShopCart: TextView
    lateinit var tvPayOrder: TextView
    lateinit var tvCartCount: TextView
    lateinit var tvSearch: TextView
    lateinit var imgExplain: ImageView

    var mViewModel: Ping2ShopMallViewModel? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var typeAdapter: Ping2MallTypeAdapter? = null
    var conHorAdapter: Pin2MallProHorAdapter? = null
    var conVerAdapter: Pin2MallProVerAdapter? = null
    /**
     * Id of the first-level category to preselect, taken from the "AimFirstTypeId" extra; when it
     * is null or matches nothing, index 0 is selected.
     */
    var mAimFirstTypeId: String? = null

    /**
     * When false the content list is a two-column grid; the scroll listener picks its
     * layout-manager cast from this flag, so the flag must always match the manager set by initVer
     * or initHor.
     */
    var displayVer = true // 是否显示默认
    /**
     * The tabs currently highlighted in each row, kept so the next selection can restore their
     * default styling; both are reset whenever their row is rebuilt.
     */
    var oldFirstLayoutTab: View? = null
    var oldType2LayoutTab: View? = null
    var mPing2SelectProWindow: Ping2SelectProWindow? = null
    /**
     * The goods whose add button was tapped last; its merchantId is used once a SKU is picked in
     * the popup.
     */
    var curClickGOodInfoBean: GoodsInfoBean? = null
    /**
     * First- and second-level selections; both ids are sent with every goods request, including
     * load-more pages.
     */
    var firstPing2CategoryBean: Ping2CategoryBean? = null
    var curPing2CategoryBean: Ping2CategoryBean? = null

    /**
     * Goods page number: reset to 1 on each second-level selection and raised by the scroll
     * listener. isGoodsLoading is set before each request and cleared in loadGoodsListView (or
     * onError), so pages never overlap.
     */
    var mCurrent = 1
    var isGoodsLoading = false

    /**
     * The cart request here always asks for page 1; only its total is used for the badge.
     */
    var mCurrentCartPage = 1

    override fun initView() {
        if(intent.hasExtra("AimFirstTypeId")){
            mAimFirstTypeId = intent.getStringExtra("AimFirstTypeId")
        }
        // The same activity instance fills all five callback slots of the factory.
        val factory = Ping2ShopMallViewModel.Ping2ShopMallViewModelFactory(this, this, this, this, this)
        mViewModel = ViewModelProvider(this, factory).get(Ping2ShopMallViewModel::class.java)
        findView()
        // Builds the first-level tab row each time the top-level list is published; a null list
        // throws at the !!.
        mViewModel!!.mCateList.observe(this, object : Observer<java.util.ArrayList<Ping2CategoryBean>> {
            override fun onChanged(cateList: java.util.ArrayList<Ping2CategoryBean>?) {
                addTypeInfo(cateList!!)
            }
        })
        mViewModel!!.mCurSendCateList.observe(this, object : Observer<ArrayList<Ping2CategoryBean>> {
            override fun onChanged(cateList: java.util.ArrayList<Ping2CategoryBean>?) {
                // Marking the first child checked makes addType2Info select it, which starts goods
                // loading for that child.
                if(!cateList.isNullOrEmpty() && cateList[0] != null){
                    cateList[0].checked = true
                }
                addType2Info(cateList!!)
                typeAdapter?.update(cateList)
            }
        })
        // Both adapters receive the same records, so switching between list and grid shows the
        // same data.
        mViewModel!!.mPin2GoodsInfoBean.observe(this, object : Observer<Pin2GoodsInfoBean> {
            override fun onChanged(bean: Pin2GoodsInfoBean) {
                conVerAdapter?.update(bean.records)
                conHorAdapter?.update(bean.records)
            }
        })
        typeAdapter = Ping2MallTypeAdapter(this)
        recyclerViewType.adapter = typeAdapter
        // A tap in the side category list goes through the same selection path as a tap on a chip
        // in the second row.
        typeAdapter!!.setOnPin2MallTypeClickListener(object: OnPin2MallTypeClickHandler {
            override fun onSecondTypeClick(bean: Ping2CategoryBean, position: Int) {
                secondTypeClick(position, bean)
            }
        })
        initVer()
        setListener()
        imgFun.setOnClickListener(this)
        tvShopCart.setOnClickListener(this)
        tvPayOrder.setOnClickListener(this)
        tvSearch.setOnClickListener(this)
        imgExplain.setOnClickListener(this)
        // Asks for categories under parent id "0"; the first-level row is built when mCateList
        // publishes.
        mViewModel?.loadCategory("0")
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart badge every time the screen comes back, for example after returning
        // from the cart screen.
        mViewModel!!.loadShopCartList(mCurrentCartPage, null, 1)
    }

    override fun contentViewId(): Int {
        return R.layout.activity_ping2_shop_mall
    }

    private fun initVer(){
        // The adapter and manager are created once and reused, so toggling the layout only swaps
        // them and keeps loaded items.
        if(conVerAdapter == null){
            conVerAdapter = Pin2MallProVerAdapter(this)
            linearLayoutManager = LinearLayoutManager(this)
            conVerAdapter?.setOnShopMallGoodAddListener(this)
        }
        recyclerViewCon.layoutManager = linearLayoutManager
        recyclerViewCon.adapter = conVerAdapter
        recyclerViewCon.setBackgroundColor(resources.getColor(R.color.white))
    }

    private fun initHor(){
        if(conHorAdapter == null){
            conHorAdapter = Pin2MallProHorAdapter(this)
            gridLayoutManager = GridLayoutManager(this, 2)
            conHorAdapter?.setOnShopMallGoodAddListener(this)
            // Created lazily, this adapter missed earlier LiveData updates, so it is seeded with
            // the records already loaded.
            conHorAdapter?.update(mViewModel?.mPin2GoodsInfoBean!!.value?.records)
        }
        recyclerViewCon.layoutManager = gridLayoutManager
        recyclerViewCon.adapter = conHorAdapter
        recyclerViewCon.setBackgroundColor(resources.getColor(R.color.gray_f2))
    }

    private fun addTypeInfo(cateList: java.util.ArrayList<Ping2CategoryBean>) {
        val firstSelectPosition = getFirstSelectPosition(cateList)
        // The old highlighted tab is about to be removed, so the reference is dropped before
        // rebuilding.
        oldFirstLayoutTab = null
        layoutType1.removeAllViews()
        for (i in 0 until cateList.size) {
            val layout = LayoutInflater.from(this).inflate(R.layout.item_mall_ping2_type, null)
            val typeLine: View = layout.findViewById(R.id.tv_ping2_type_line)
            val tvCategoryName: TextView = layout.findViewById(R.id.tv_ping2_category_name)
            val bean = cateList[i]
            // A null entry still gets a row view, but with no name and no click handler.
            bean?.run {
                tvCategoryName.text = bean.name
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startLoadSecondMenu(bean)
                        this@Ping2ShopMallActivity.setScrollToX(layout, hScrollViewType1)
                        oldFirstLayoutTab?.findViewById<View>(R.id.tv_ping2_type_line)?.visibility = View.GONE
                        oldFirstLayoutTab?.findViewById<TextView>(R.id.tv_ping2_category_name)?.setTextColor(resources.getColor(R.color.black_151))
                        layout.findViewById<View>(R.id.tv_ping2_type_line).visibility = View.VISIBLE
                        layout.findViewById<TextView>(R.id.tv_ping2_category_name).setTextColor(resources.getColor(R.color.red_f54538))
                        oldFirstLayoutTab = layout
                    }
                })
            }
            // The preselected tab is highlighted and loads its children. Centering waits 300 ms
            // because the new tab has no position or width until the row has been laid out.
            if(i == firstSelectPosition){
                tvCategoryName.setTextColor(resources.getColor(R.color.red_f54538))
                typeLine.visibility = View.VISIBLE
                oldFirstLayoutTab = layout
                startLoadSecondMenu(bean)
                Handler().postDelayed(Runnable {
                    setScrollToX(layout, hScrollViewType1)
                }, 300)
            }else{
                typeLine.visibility = View.GONE
            }
            layoutType1.addView(layout)
        }
    }

    /**
     * Returns the index of the category whose id equals mAimFirstTypeId, e.g. ids [a, b, c] with
     * target "c" gives 2; it returns 0 when the target is empty, the list is empty or nothing
     * matches.
     */
    private fun getFirstSelectPosition(cateList: java.util.ArrayList<Ping2CategoryBean>):Int{
        if(!StringUtil.isEmpty(mAimFirstTypeId)){
            if(cateList.isNotEmpty()){
                for(k in cateList.indices){
                    val bean = cateList[k]
                    if(mAimFirstTypeId == bean.id){
                        return k
                    }
                }
            }
        }
        return 0
    }

    /**
     * Scrolls by the tab's on-screen centre minus half the scroll view width. For example, width
     * 1000 with a tab at x 900 and width 200 gives a centre of 1000, so it scrolls by 500 and the
     * tab ends up centred.
     */
    private fun setScrollToX(layout:View, hScrollView: HorizontalScrollView){
        val screenWidth = hScrollView.width
        val location = IntArray(2)
        layout.getLocationOnScreen(location)
        val x = location[0]
        hScrollView.smoothScrollBy((x+(layout.width / 2)) - (screenWidth / 2), 0)
    }

    /**
     * Records the first-level selection even when null. Children already cached in the view model
     * are shown at once, and the checked flags kept in those beans decide which child is
     * reselected; otherwise the view model is asked to load them.
     */
    private fun startLoadSecondMenu(bean: Ping2CategoryBean?){
        firstPing2CategoryBean = bean
        bean?.run {
            if(!StringUtil.isEmpty(bean.id)){
                var cateList: java.util.ArrayList<Ping2CategoryBean>? = null
                mViewModel?.let {
                    cateList = it.getCategoryListByParentId(bean.id!!)
                }
                if(cateList == null || cateList!!.isEmpty()){
                    mViewModel?.let {
                        it.loadCategory(bean.id!!)
                    }
                }else{
                    cateList?.let {
                        typeAdapter?.update(it)
                        addType2Info(it)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the second-level chip row, styling unchecked chips grey and selecting checked ones.
     */
    private fun addType2Info(cateList: java.util.ArrayList<Ping2CategoryBean>) {
        oldType2LayoutTab = null
        layoutType2.removeAllViews()
        for (i in 0 until cateList.size) {
            val layout = LayoutInflater.from(this).inflate(R.layout.item_mall_ping2_itemmenu, null)
            val tvMenuName = layout.findViewById<TextView>(R.id.tv_ping2_itemmenu_name)
            // The chip is added before any selection runs, so secondTypeClick can find it with
            // getChildAt(i).
            layoutType2.addView(layout)

            val bean = cateList[i]
            bean?.run {
                tvMenuName.text = bean.name
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // A chip tap selects that child, centres the chip and syncs the side
                        // list's selection so both modes agree.
                        secondTypeClick(i, cateList[i])
                        this@Ping2ShopMallActivity.setScrollToX(layout, hScrollViewType2)
                        typeAdapter?.setSelPosition(cateList[i])
                    }
                })
            }
            // Each checked entry triggers a selection and a goods load; if several are checked,
            // the last one keeps the highlight.
            if(cateList[i].checked){
                secondTypeClick(i, cateList[i])
            }else{
                tvMenuName?.setBackgroundResource(R.drawable.bg_radius_red_f2f1f0_12)
                tvMenuName?.setTextColor(resources.getColor(R.color.gray_ckj))
            }
        }
    }

    /**
     * Highlights the chip at position, restores the previous one and restarts paging at page 1.
     * The position is also used for taps from the side list, which relies on both views listing
     * children in the same order; an index with no chip just skips the styling.
     */
    private fun secondTypeClick(position: Int, bean: Ping2CategoryBean) {
        curPing2CategoryBean = bean
        val layout = layoutType2.getChildAt(position)
        oldType2LayoutTab?.findViewById<TextView>(R.id.tv_ping2_itemmenu_name)?.let {
            it.setBackgroundResource(R.drawable.bg_radius_red_f2f1f0_12)
            it.setTextColor(resources.getColor(R.color.gray_ckj))
        }
        layout?.findViewById<TextView>(R.id.tv_ping2_itemmenu_name)?.let {
            it.setBackgroundResource(R.drawable.bg_radius_red_ffe2e2_12)
            it.setTextColor(resources.getColor(R.color.red_f54538))
        }
        oldType2LayoutTab = layout
        mCurrent = 1
        isGoodsLoading = true
        startLoadGoods(bean, false)
    }

    /**
     * The page comes from mCurrent and the first-level id from firstPing2CategoryBean; a fresh
     * load, unlike load-more, jumps the list back to the top.
     */
    private fun startLoadGoods(bean: Ping2CategoryBean?, isLoadMore: Boolean){
        mViewModel?.let {
            it.loadGoodsData(mCurrent, firstPing2CategoryBean?.id, bean?.id, null, null, isLoadMore)
        }
        if(!isLoadMore){
            recyclerViewCon.smoothScrollToPosition(0)
        }
    }

    companion object{
        /**
         * Opens the mall with the first category selected.
         */
        fun start(context: Context){
            val intent = Intent(context, Ping2ShopMallActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Opens the mall with the category whose id is firstTypeId preselected, when that id is in
         * the top-level list.
         */
        fun start(context: Context, firstTypeId: String){
            val intent = Intent(context, Ping2ShopMallActivity::class.java)
            intent.putExtra("AimFirstTypeId", firstTypeId)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View?) {
        // The button toggles modes: from list to grid it shows the chip row and hides the side
        // list, and the reverse on the next tap; the flag flips afterwards so it describes the new
        // mode.
        if(v == imgFun){
            if(displayVer){
                initHor()
                layoutType2.visibility = View.VISIBLE
                recyclerViewType.visibility = View.GONE
                imgFun.setImageResource(R.mipmap.nav_pingan_mall_h_menu)
            }else{
                initVer()
                layoutType2.visibility = View.GONE
                recyclerViewType.visibility = View.VISIBLE
                imgFun.setImageResource(R.mipmap.nav_pingan_mall_menu)
            }
            displayVer = !displayVer
        }else if(v == tvShopCart){
            Ping2ShopCartActivity.start(mContext)
        }else if(v == tvPayOrder){
            Ping2ShopCartActivity.start(mContext)
        }else if(v == tvSearch){
            PinSearchMallActivity.start(mContext)
        }else if(v == imgExplain){
            displayExplain()
        }
    }

    /**
     * Responses that fail isSuccess are dropped; successful ones go to the view model with their
     * parent id.
     */
    override fun loadCategory(strBean: Ping2CategoryStrBean, parentId: String) {
        if(strBean.isSuccess(this)){
            mViewModel?.afterCategoryData(strBean, parentId)
        }
    }

    override fun loadGoodsListView(
        strBean: Pin2GoodsInfoStrBean,
        isLoadMore: Boolean,
        subBean: LoadPin2GoodsSubBean
    ) {
        // An answer for a category the user has since left is dropped; the current one's request
        // is still in flight.
        if (subBean.condition?.categoryIdTwo.orEmpty() != curPing2CategoryBean?.id.orEmpty()) return
        // Cleared whatever the outcome, so the scroll listener can ask for the next page.
        isGoodsLoading = false
        val success = strBean.isSuccess(this)
        // Appends only on load-more when records already exist; otherwise the response
        // replaces the data. Reassigning the same object re-notifies observers so both
        // adapters refresh. An empty load-more page appends nothing and sends no update.
        if(success && mViewModel?.mPin2GoodsInfoBean!!.value?.records != null && mViewModel?.mPin2GoodsInfoBean!!.value?.records?.isNotEmpty()!! && isLoadMore){
            if(strBean.data?.records != null && strBean.data?.records!!.isNotEmpty()){
                mViewModel?.mPin2GoodsInfoBean!!.value?.records!!.addAll(strBean.data?.records!!)
                mViewModel?.mPin2GoodsInfoBean!!.value = mViewModel?.mPin2GoodsInfoBean!!.value
            }
        } else if(success && strBean.data != null){
            mViewModel?.mPin2GoodsInfoBean!!.value = strBean.data
        }else{
            // On failure, or a success without data, the records are cleared and re-emitted, so
            // the list empties.
            mViewModel?.mPin2GoodsInfoBean!!.value?.records = null
            mViewModel?.mPin2GoodsInfoBean!!.value?.let { mViewModel?.mPin2GoodsInfoBean!!.value = it }
        }
    }

    // A goods request with no answer at all ends here instead of in loadGoodsListView: it ends the
    // load and steps the page back, so the next scroll asks for the same page.
    override fun onError() {
        super.onError()
        if (isGoodsLoading && mCurrent > 1) mCurrent--
        isGoodsLoading = false
    }

    /**
     * The badge shows the cart total and hides when there is no data or the total is 0 or less; a
     * failed response leaves it unchanged.
     */
    override fun loadShopCartList(strBean: PinShopCartGoodInfoStrBean) {
        if(strBean.isSuccess){
            if(strBean.data == null || strBean.data!!.total <= 0){
                tvCartCount.visibility = View.GONE
            }else{
                tvCartCount.text = strBean.data!!.total.toString()
                tvCartCount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The SKU popup opens only when the response holds at least one SKU.
     */
    override fun loadGoodSkuData(strBean: GoodSkuStrBean) {
        if(strBean.isSuccess(this)){
            strBean.data?.let {
                if(it.isNotEmpty()){
                    showProWindow(it)
                }
            }
        }
    }

    /**
     * After a successful add, a tip is shown and the cart badge is reloaded.
     */
    override fun addShopCartView(strBean: AddShopCartResultStrBean) {
        if(strBean.isSuccess){
            DisplayTipUtil.DisplayTipDialog(this, getString(R.string.add_success))
            mViewModel!!.loadShopCartList(mCurrentCartPage, null, 1)
        }
    }

    /**
     * Goods without an id are ignored; otherwise the goods are remembered and its SKUs requested,
     * which leads to loadGoodSkuData.
     */
    override fun onGoodAdd(infoBean: GoodsInfoBean) {
        if(!StringUtil.isEmpty(infoBean.id)){
            curClickGOodInfoBean = infoBean
            mViewModel?.run {
                loadGoodSkuData(infoBean.id!!)
            }
        }
    }

    /**
     * The popup is created once and reused, with its data and listener replaced on each call. A
     * pick adds the chosen quantity using the remembered goods' merchantId and the SKU's spu id
     * and id, and is ignored when any of these is missing.
     */
    private fun showProWindow(list: java.util.ArrayList<GoodSkuBean>) {
        if(mPing2SelectProWindow == null){
            mPing2SelectProWindow = Ping2SelectProWindow(this)
        }
        mPing2SelectProWindow?.setInfo(list)
        mPing2SelectProWindow?.setOnPin2ProAttriClickListener(object: OnPin2ProAttriClickHandler {
            override fun onItemClick(bean: GoodSkuBean?, goodNum: Int) {
                bean?.run {
                    if(curClickGOodInfoBean != null){
                        if(!StringUtil.isEmpty(bean.pingAnMallGoodsSpuId) && !StringUtil.isEmpty(bean.id)){
                            mViewModel?.run {
                                addInShopCart(curClickGOodInfoBean?.merchantId!!, bean.pingAnMallGoodsSpuId!!, bean.id!!, goodNum)
                            }
                        }
                    }
                }
            }
        })
        // Anchored at the bottom of the root layout, offset by the navigation bar height.
        mPing2SelectProWindow?.showLocation(this.findViewById(R.id.constaintlayout_shop_mall), Gravity.BOTTOM, 0, GetNavigationBarHeight.getNavigationBarHeight(mContext))
    }

    /**
     * Opens the mall rules page in the web view screen, with its title.
     */
    private fun displayExplain(){
        val intent = Intent(mContext, WebDetailActivity::class.java)
        intent.putExtra("WebDetailUrl", ConfigInfo.Rule_PingAn2_ShopMall_Explain)
        intent.putExtra("WebTitle", getString(R.string.pingan_shopmall_explaim))
        startActivity(intent)
    }

    /**
     * Load-more trigger: when the last visible position is within the last three items (20 items
     * means index 17 or above), no request is running and mCurrent is below the server's page
     * count, it advances the page and loads more for the current second-level category.
     */
    private fun setListener(){
        recyclerViewCon.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var lastVisibleItem :Int
                recyclerViewCon.getLayoutManager().let{
                    if(displayVer){
                        lastVisibleItem = (recyclerViewCon.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
                    }else{
                        lastVisibleItem = (recyclerViewCon.getLayoutManager() as GridLayoutManager).findLastVisibleItemPosition()
                    }
                    val totalItemCount = it!!.itemCount
                    // load the next page when close to the end of the list
                    if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 3){
                        if(!isGoodsLoading && mViewModel!!.mPin2GoodsInfoBean.value != null){
                            if(mCurrent < mViewModel!!.mPin2GoodsInfoBean.value!!.pages){
                                isGoodsLoading = true
                                mCurrent++
                                startLoadGoods(curPing2CategoryBean, true)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds every lateinit view field; initView calls it before any adapter or listener touches
     * them.
     */
    private fun findView(){
        layoutType1 = findViewById(R.id.layout_ping2_mall_type1)
        hScrollViewType1 = findViewById(R.id.hscrollview_pin2_shopmall)
        hScrollViewType2 = findViewById(R.id.hscrollview_pin2_shopmall_type2)
        layoutType2 = findViewById(R.id.layout_ping2_mall_type2)
        recyclerViewType = findViewById(R.id.recyclerview_ping2_type)
        recyclerViewCon = findViewById(R.id.recyclerview_ping2_content)
        imgFun = findViewById(R.id.img_ping2_shopmall_btn)
        tvShopCart = findViewById(R.id.tv_ping2_shop_mall_cart)
        tvPayOrder = findViewById(R.id.tv_ping2_shop_mall_pay)
        tvCartCount = findViewById(R.id.tv_ping2_shop_mall_cart_count)
        tvSearch = findViewById(R.id.tv_ping2_shop_mall_search)
        imgExplain = findViewById(R.id.tv_ping2_shop_mall_explain)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
