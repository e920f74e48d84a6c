/*
 * Shows a popup image described by a serialized PopupInfoBean passed through start(). onCreate
 * makes the status bar transparent, then initView reads the bean, wires both taps and calls
 * refreshView. refreshView loads the picture with Glide and scales it to the screen width. A tap
 * on either image finishes the activity, and an image tap first opens the bean's url when it is
 * non-empty. A failed load finishes at once, and a positive showTime posts a delayed finish after
 * that many seconds.
 */
package com.brivadex.qm.window.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.booking.bean.PicBean
import com.brivadex.qm.booking.bean.PopupInfoBean
import com.brivadex.qm.booking.util.BannerLinkUtil
import com.brivadex.qm.util.DeviceUtils
import com.brivadex.qm.util.MySelfGlideUrl

/**
 * 弹框
 */
class PopupWinActivity : AppCompatActivity() {

    /**
     * Holds the activity itself, used later by the click handler and the screen size lookup.
     */
    var mContext: Context? = null
    var imgIcon: ImageView? = null
    var imgClose: ImageView? = null
    /**
     * Stays null when the intent lacks the extra; refreshView and reduceDisplayTime then return
     * early.
     */
    var infoBean: PopupInfoBean? = null

    companion object {

        /**
         * The bundle key must match the one initView reads, and the bean travels as a
         * Serializable.
         */
        fun start(context: Context, infoBean: PopupInfoBean) {
            val starter = Intent(context, PopupWinActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("PopupInfoBean", infoBean)
            starter.putExtras(bundle)
            context!!.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_popup_win)
        this.mContext = this
        translucentStatus()
        initView()
    }

    fun initView() {

        // Without this extra the popup stays empty and only the close tap ends it.
        if (intent.hasExtra("PopupInfoBean")) {
            infoBean = intent.getSerializableExtra("PopupInfoBean") as PopupInfoBean?
        }

        imgIcon = findViewById(R.id.img_popup_win_icon)
        imgClose = findViewById(R.id.img_popup_win_close)

        imgClose!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        imgIcon!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.i("qm", "弹框点击----------")
                // The link opens only when a bean exists and its url is non-empty.
                if (infoBean != null && !StringUtil.isEmpty(infoBean!!.url)) {
                    BannerLinkUtil.doBannerQmyyUrl(mContext, infoBean!!.url)
                }
                // Runs whether or not a link was opened, so any image tap closes the popup.
                finish()
            }

        })

        // Must come after infoBean and imgIcon are assigned, because refreshView reads both.
        refreshView()
    }

    private fun refreshView() {
        if (infoBean == null) {
            return
        }
        val pic: PicBean? = this.infoBean!!.pic
        if (pic != null && !StringUtil.isEmpty(pic.url)) {

            Glide.with(this@PopupWinActivity)
                    .load(MySelfGlideUrl(pic.url).MySelfGlideUrl())
                    .addListener(object : RequestListener<Drawable> {
                        // Finishing here keeps an empty window from staying open; returning false
                        // lets Glide go on with its normal failure handling.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            finish()
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning false still hands the drawable to the SimpleTarget below;
                            // a second delayed finish is posted here, in addition to the one from
                            // refreshView.
                            reduceDisplayTime()
                            return false
                        }
                    })
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val intrinsicWidth = resource.intrinsicWidth//图片宽度
                            val intrinsicHeight = resource.intrinsicHeight//图片高度

                            //固定宽度，计算图片缩放，按比例显示
                            val sizePoint: Point? = DeviceUtils.getScreenSize(mContext)
                            val targetWidth = sizePoint!!.x
                            // Float division keeps the aspect ratio: a 1080-pixel-wide screen and
                            // a 540x720 image give 1080/540*720 = 1440.
                            val targetHeight = targetWidth.toFloat() / intrinsicWidth * intrinsicHeight

                            //赋值
                            imgIcon!!.getLayoutParams().width = targetWidth
                            // The height is truncated to an int, and the params are changed before
                            // the drawable is set.
                            imgIcon!!.getLayoutParams().height = targetHeight.toInt()

                            imgIcon!!.setImageDrawable(resource)
                        }

                    })
        }
        // Runs even when there is no picture, so the countdown starts before the image has loaded.
        reduceDisplayTime()
    }

    private fun reduceDisplayTime() {
        if (infoBean == null) {
            return
        }
        val showTime = this.infoBean!!.showTime
        // A zero or negative showTime means no automatic close.
        if (showTime <= 0) {
            return
        }
        // For example, a showTime of 3 posts the finish after 3000 ms.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                finish()
            }
        }, (showTime * 1000).toLong())
    }

    /**
     * On Lollipop and later, the layout draws under a transparent status bar and requests
     * light-bar icons; older versions only get the translucent flag.
     */
    protected fun translucentStatus() {
        //5.X以上
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().decorView.systemUiVisibility = getWindow().decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            getWindow().setStatusBarColor(Color.TRANSPARENT)
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

}
