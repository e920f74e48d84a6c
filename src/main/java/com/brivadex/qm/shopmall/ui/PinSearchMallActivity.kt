/*
 * Runs the mall search screen: the user types a keyword and presses the keyboard's search action,
 * and the activity asks the view model for page 1 of matching goods. The view model answers
 * through the view interfaces this activity implements. Goods results are stored in the view
 * model's LiveData, whose observer pushes the records into whichever of the two adapters exists.
 * Scrolling near the end requests the next page. Tapping add on a good loads its SKUs, shows a
 * selection window and then adds to the cart, which refreshes the cart badge. The menu button
 * switches one RecyclerView between a single-column list and a two-column grid.
 */
package com.brivadex.qm.shopmall.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.base.BaseActivity
import com.brivadex.qm.shopmall.adapter.Pin2MallProHorAdapter
import com.brivadex.qm.shopmall.adapter.Pin2MallProVerAdapter
import com.brivadex.qm.shopmall.bean.GoodSkuBean
import com.brivadex.qm.shopmall.bean.GoodsInfoBean
import com.brivadex.qm.shopmall.bean.Pin2GoodsInfoBean
import com.brivadex.qm.shopmall.impl.OnShopMallGoodAddHandler
import com.brivadex.qm.shopmall.model.entity.LoadPin2GoodsSubBean
import com.brivadex.qm.shopmall.model.entitystr.AddShopCartResultStrBean
import com.brivadex.qm.shopmall.model.entitystr.GoodSkuStrBean
import com.brivadex.qm.shopmall.model.entitystr.Pin2GoodsInfoStrBean
import com.brivadex.qm.shopmall.model.entitystr.PinShopCartGoodInfoStrBean
import com.brivadex.qm.shopmall.util.DisplayTipUtil
import com.brivadex.qm.shopmall.view.AddInPin2ShopCartView
import com.brivadex.qm.shopmall.view.LoadGoodSkuView
import com.brivadex.qm.shopmall.view.LoadPin2GoodsListView
import com.brivadex.qm.shopmall.view.LoadPin2ShopCartListView
import com.brivadex.qm.shopmall.viewmodel.Pin2SearchMallViewModel
import com.brivadex.qm.util.GetNavigationBarHeight
import com.brivadex.qm.window.Ping2SelectProWindow
import com.brivadex.qm.window.impl.OnPin2ProAttriClickHandler

/**
 * 搜索页面
 */
class PinSearchMallActivity : BaseActivity(),
    View.OnClickListener,
    OnShopMallGoodAddHandler,
    LoadPin2ShopCartListView,
    AddInPin2ShopCartView,
    LoadPin2GoodsListView,
    LoadGoodSkuView,
    TextView.OnEditorActionListener
{
    //是竖向铺开的
    var displayVer = true
    // Created in initView with this activity passed as each callback view; the many !!
    // dereferences below assume initView has already run.
    var mViewModel: Pin2SearchMallViewModel? = null

    lateinit var recyclerViewCon: RecyclerView
    var conVerAdapter: Pin2MallProVerAdapter? = null

    // The grid adapter and its manager are only created on the first switch to the grid, so they
    // may stay null; the observer checks for that.
    var conHorAdapter: Pin2MallProHorAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null

    lateinit var imgMenu: ImageView
    lateinit var tvCartCount: TextView
    lateinit var etvCon: EditText
    // Goods page number: reset to 1 on a new search and incremented before each load-more request.
    var mCurrent = 1
    lateinit var layoutNoContent: LinearLayout
    lateinit var tvNoConTitle: TextView
    lateinit var tvNoConDes: TextView

    //是否正在加载商品
    var isGoodsLoading = false

    lateinit var rlayoutBottom: RelativeLayout
    lateinit var viewLine: View

    lateinit var tvCart: TextView
    lateinit var tvPay: TextView

    //当前点击的商品
    var curClickGOodInfoBean: GoodsInfoBean? = null


    companion object{
        fun start(context: Context){
            val intent = Intent(context,PinSearchMallActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun contentViewId(): Int {
        return R.layout.activity_pin_search_mall
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this, Pin2SearchMallViewModel.Pin2SearchMallViewModelFactory(
            this,this,this,this)).get(
            Pin2SearchMallViewModel::class.java)

        // findView must run first, because initVer and setListener use the lateinit views it
        // assigns.
        findView()
        initVer()
        setListener()

        // The empty state is shown until a search returns records, and the pay bar stays hidden
        // until then.
        layoutNoContent.visibility = View.VISIBLE
        tvNoConTitle.text = getString(R.string.hadnot_about_content)
        tvNoConDes.text = getString(R.string.change_keyword_try_again)

        rlayoutBottom.visibility = View.GONE
        viewLine.visibility = View.GONE

        // Both adapters are updated if they exist, so whichever layout is hidden stays current for
        // when the user switches back.
        val conInfoBeanObserver = Observer<Pin2GoodsInfoBean>{
            if(conVerAdapter!=null)
                conVerAdapter!!.update(it?.records)
            if(conHorAdapter!=null)
                conHorAdapter!!.update(it?.records)
        }
        mViewModel!!.mPin2GoodsInfoBean.observe(this,conInfoBeanObserver)

        etvCon.requestFocus()
        showInput(etvCon)

        // Loads the cart only to show the item-count badge; mCurrentCartPage is already 1 here
        // because property initializers run at construction, before initView.
        mViewModel!!.loadShopCartList(mCurrentCartPage, null, 1)
    }

    var mCurrentCartPage = 1


    /**
     * 商品列表竖向
     */
    private fun initVer(){
        // The adapter and manager are built once; later calls only reattach them, so the same
        // instances and data are reused.
        if(conVerAdapter ==null){
            conVerAdapter = Pin2MallProVerAdapter(this)
            linearLayoutManager = LinearLayoutManager(this)
            conVerAdapter!!.setOnShopMallGoodAddListener(this)
        }
        recyclerViewCon.layoutManager = linearLayoutManager
        recyclerViewCon.adapter = conVerAdapter
        recyclerViewCon.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * 商品列表横向
     */
    private fun initHor(){
        if(conHorAdapter ==null){
            conHorAdapter = Pin2MallProHorAdapter(this)
            gridLayoutManager = GridLayoutManager(this,2)
            conHorAdapter!!.setOnShopMallGoodAddListener(this)
            // The new grid adapter is filled from the current LiveData value, because the observer
            // only pushes later changes.
            conHorAdapter!!.update(mViewModel?.mPin2GoodsInfoBean!!.value?.records)
        }
        recyclerViewCon.layoutManager = gridLayoutManager
        recyclerViewCon.adapter = conHorAdapter
        recyclerViewCon.setBackgroundColor(resources.getColor(R.color.gray_f7))
    }

    /**
     * 商品添加
     */
    override fun onGoodAdd(infoBean: GoodsInfoBean) {
        // Goods without an id are ignored; otherwise the good is remembered and its SKU list is
        // requested, answered in loadGoodSkuData.
        if(!StringUtil.isEmpty(infoBean.id)){
            curClickGOodInfoBean = infoBean
            mViewModel?.loadGoodSkuData(infoBean.id!!)
        }
    }


    override fun onClick(v: View?) {
        if(v == imgMenu){
            // displayVer holds the layout shown before the tap. For example, true leads to
            // initHor, then the flag becomes false.
            if(displayVer){
                initHor()
                imgMenu.setImageResource(R.mipmap.nav_pingan_mall_h_menu)
            }else{
                initVer()
                imgMenu.setImageResource(R.mipmap.nav_pingan_mall_menu)
            }
            displayVer = !displayVer
        }else if(v == tvCart){
            // Both the cart and pay buttons open the same cart screen.
            Ping2ShopCartActivity.start(mContext)
        }else if(v == tvPay){
            Ping2ShopCartActivity.start(mContext)
        }
    }

    private fun startLoadGoods(isLoadMore:Boolean){
        var conKey: String? = etvCon.text.toString()

        // The keyword is trimmed only when StringUtil does not report it empty.
        if(!StringUtil.isEmpty(conKey))
            conKey = conKey!!.trim()
        mViewModel?.loadGoodsData(mCurrent,null,conKey,isLoadMore)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action starts a new search, from page 1 without appending, and consumes
        // the event; other actions return false so default handling applies.
        if(EditorInfo.IME_ACTION_SEARCH == actionId){
            mCurrent = 1
            startLoadGoods(false)
            return true
        }
        return false
    }

    /**
     * 加载购物车列表
     */
    override fun loadShopCartList(strBean: PinShopCartGoodInfoStrBean) {
        // The badge shows the total only when it is above zero; a failed response leaves the badge
        // as it was.
        if(strBean.isSuccess){
            val infoBean = strBean.data
            if(infoBean!=null&&infoBean.total>0){
                val count = infoBean.total
                tvCartCount.text = count.toString()
                tvCartCount.visibility = View.VISIBLE
            }else{
                tvCartCount.visibility = View.GONE
            }
        }
    }

    /**
     * 添加购物车
     */
    override fun addShopCartView(strBean: AddShopCartResultStrBean) {
        if(strBean.isSuccess){
            DisplayTipUtil.DisplayTipDialog(this,getString(R.string.add_success))
            // After a successful add, the cart list is reloaded so the badge count updates.
            mViewModel!!.loadShopCartList(mCurrentCartPage, null, 1)
        }
    }

    override fun loadGoodsListView(strBean: Pin2GoodsInfoStrBean, isLoadMore: Boolean, subBean: LoadPin2GoodsSubBean) {
        // Cleared before checking success, so the next scroll can trigger another request either
        // way.
        isGoodsLoading = false
        val isSuc = strBean.isSuccess(this)
        if(isSuc){
            val records1 = mViewModel?.mPin2GoodsInfoBean!!.value?.records
            // Records are appended only for a load-more with existing records. Otherwise the whole
            // bean is replaced, as for a new search. Reassigning the same value afterwards makes
            // LiveData notify observers of the in-place addAll.
            if(!records1.isNullOrEmpty()&&isLoadMore){
                val records2 = strBean.data?.records
                if(!records2.isNullOrEmpty()){
                    mViewModel?.mPin2GoodsInfoBean!!.value?.records!!.addAll(strBean.data?.records!!)
                    mViewModel?.mPin2GoodsInfoBean!!.value = mViewModel?.mPin2GoodsInfoBean!!.value
                }
            }else{
                mViewModel?.mPin2GoodsInfoBean!!.value = strBean.data
            }
        }else{
            // On failure the records are cleared and the value is re-posted, so both adapters
            // empty out.
            mViewModel?.mPin2GoodsInfoBean!!.value?.records = null
            mViewModel?.mPin2GoodsInfoBean!!.value = mViewModel?.mPin2GoodsInfoBean!!.value
        }

        // Visibility follows the final record list: with records the pay bar and divider show,
        // without them the no-content layout shows.
        val conList = mViewModel?.mPin2GoodsInfoBean?.value?.records
        if(!conList.isNullOrEmpty()){
            layoutNoContent.visibility = View.GONE
            rlayoutBottom.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
        }else{
            layoutNoContent.visibility = View.VISIBLE
            rlayoutBottom.visibility = View.GONE
            viewLine.visibility = View.GONE
        }
    }

    // A goods request with no answer at all ends here instead of in loadGoodsListView: it ends the
    // load and steps the page back, so the next scroll asks for the same page.
    override fun onError() {
        super.onError()
        if (isGoodsLoading && mCurrent > 1) mCurrent--
        isGoodsLoading = false
    }

    // Created on first use and reused for later SKU selections.
    var mPing2SelectProWindow: Ping2SelectProWindow? = null
    /**
     * 获取商品的规格信息
     */
    override fun loadGoodSkuData(strBean: GoodSkuStrBean) {
        if(strBean.isSuccess(this)){
            val infoList = strBean.data
            // The window opens only for a successful response with a non-empty SKU list.
            if(!infoList.isNullOrEmpty()){
                showProWindow(strBean.data!!)
            }
        }
    }

    private fun showProWindow(infoList:ArrayList<GoodSkuBean>){
        if(mPing2SelectProWindow ==null){
            mPing2SelectProWindow = Ping2SelectProWindow(this)
        }
        mPing2SelectProWindow!!.setInfo(infoList)
        // The listener is replaced on every show. It reads curClickGOodInfoBean when a SKU is
        // clicked, not when the window opens.
        mPing2SelectProWindow!!.setOnPin2ProAttriClickListener(object :OnPin2ProAttriClickHandler{
            override fun onItemClick(goodBean: GoodSkuBean?, goodCount: Int) {
                // The click adds to the cart only with a SKU, a remembered good, a non-empty spu
                // id and a SKU id; the merchant id is asserted non-null.
                if(goodBean!=null&&curClickGOodInfoBean!=null&&
                    !StringUtil.isEmpty(goodBean.pingAnMallGoodsSpuId)&&!StringUtil.isEmpty(goodBean.id)){
                    mViewModel?.addInShopCart(curClickGOodInfoBean!!.merchantId!!
                        ,goodBean.pingAnMallGoodsSpuId!!,goodBean.id!!,goodCount)
                }
            }
        })
        // Anchored at the bottom of the root layout, offset by the navigation bar height so it
        // sits above that bar.
        mPing2SelectProWindow!!.showLocation(findViewById(R.id.constraintlayout_pin2_mall_search),Gravity.BOTTOM,
                0, GetNavigationBarHeight.getNavigationBarHeight(mContext))
    }

    private fun setListener(){
        // Reassigned on every scroll from the current layout manager. GridLayoutManager extends
        // LinearLayoutManager, so both casts yield a manager that can be queried.
        var manager: LinearLayoutManager? = null
        //加载更多
        recyclerViewCon.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(displayVer){
                    manager = recyclerViewCon.layoutManager as LinearLayoutManager?
                }else{
                    manager = recyclerViewCon.layoutManager as GridLayoutManager?
                }
                val lastVisiblePos = manager!!.findLastVisibleItemPosition()
                val totalCount = manager!!.itemCount

                if(totalCount>0){
                    // Loads more when the last visible item is among the final three. For example,
                    // with 20 items a last visible position of 17 passes, since 17 >= 20 - 3, if
                    // no load is running.
                    if(lastVisiblePos>=totalCount-3&&!isGoodsLoading){
                        if(mViewModel!!.mPin2GoodsInfoBean.value!=null){
                            // Another page is requested only while the last requested page is
                            // below the loaded bean's page count.
                            if(mCurrent<mViewModel!!.mPin2GoodsInfoBean.value!!.pages){
                                isGoodsLoading = true
                                mCurrent++
                                startLoadGoods(true)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun findView(){
        // The view ids belong to activity_pin_search_mall; every lateinit view used elsewhere is
        // assigned here.
        recyclerViewCon = findViewById(R.id.recyclerview_search_mall)
        imgMenu = findViewById(R.id.img_ping2_search_mall_btn)
        tvCartCount = findViewById(R.id.tv_ping2_search_mall_cart_count)
        tvCart = findViewById(R.id.tv_ping2_search_mall_cart)
        etvCon = findViewById(R.id.etv_pin2_search_mall_con)
        tvPay = findViewById(R.id.tv_ping2_search_mall_pay)
        layoutNoContent = findViewById(R.id.layout_pingan_nocontent)
        tvNoConTitle = findViewById(R.id.tv_pinan_nocontent_title)
        tvNoConDes = findViewById(R.id.tv_pinan_nocontent_des)
        rlayoutBottom = findViewById(R.id.rlayout_ping2_search_mall_pay)
        viewLine = findViewById(R.id.view_ping2_search_mall_pay)

        // The menu, cart and pay clicks go to onClick, and keyboard actions from the search box go
        // to onEditorAction.
        imgMenu.setOnClickListener(this)
        tvCart.setOnClickListener(this)
        tvPay.setOnClickListener(this)
        etvCon.setOnEditorActionListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model holds this screen as its views, so a recreated screen builds its own.
        if (isChangingConfigurations) viewModelStore.clear()
    }
}
