/*
 * Binds a list of recharge video categories into RecyclerView rows, each with a coloured header
 * and two horizontal sub-lists. The caller supplies rows through update, which swaps the whole
 * list and redraws every row. For each row, onBindViewHolder takes its header text and styling
 * from the first entry of videoInfoList1, sets the two section titles, and fills both nested lists
 * with fresh RechargeVideoItemAdapter instances. Those inner adapters share the click handler
 * given to this adapter, so item taps go straight to it.
 */
package com.brivadex.qm.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.recharge.bean.RechargeVideoCenterBean
import com.brivadex.qm.recharge.impl.OnRechargeVideoMemberClickHandler

class RechargeVideoOneAdapter(var context: Context,var mHandler: OnRechargeVideoMemberClickHandler): RecyclerView.Adapter<RechargeVideoOneAdapter.VideoCategoryOneViewHolder>() {

    /**
     * A null list counts as empty: getItemCount then returns 0, so onBindViewHolder is never
     * called while it is null.
     */
    var mList: ArrayList<RechargeVideoCenterBean>? = null

    /**
     * Keeps the caller's list reference rather than copying it, then redraws all rows, since no
     * per-item change ranges are tracked.
     */
    fun update(list: ArrayList<RechargeVideoCenterBean>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoCategoryOneViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_video_member, parent, false)
        return VideoCategoryOneViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoCategoryOneViewHolder, position: Int) {
        // Relies on mList being non-null whenever a position is bound, which getItemCount ensures
        // by reporting 0 rows for a null list.
        var item = mList!![position]

        if (item != null){
            val itemList = item?.videoInfoList1
            if (itemList != null){
                if (itemList != null && itemList.isNotEmpty()){
                    // The header comes only from the first entry's categoryTwo name. An empty
                    // videoInfoList1 skips this block, so the header views keep whatever a
                    // recycled holder last showed.
                    var itemOne = itemList[0]
                    var itemTwo = itemOne.categoryTwo
                    var title = itemTwo?.name
                    // The default tab icon is set before the title checks so a recycled row starts
                    // fresh; only the second branch below replaces it.
                    holder.imgTab1.setImageResource(R.mipmap.nav_recharge_video_guang)

                    holder.tvTabTitle1.text = ""
                    holder.layoutTitleBg.background = null
                    holder.imgTitle1.setImageDrawable(null)
                    if (!StringUtil.isEmpty(title)){
                        holder.tvTabTitle1.text = title
                        //爱奇艺
                        if (title!!.contains(context.getString(R.string.aiqiyi))){
                            holder.layoutTitleBg.setBackgroundResource(R.drawable.bg_gradient_green_8be060_52bd1b_10)
                            holder.imgTitle1.setImageResource(R.mipmap.nav_recharge_aqy_tab)
                        }else if (title!!.contains(context.getString(R.string.tencent))){
                            //腾讯
                            holder.layoutTitleBg.setBackgroundResource(R.drawable.bg_gradient_blue_96dbfc_44c2fd_10)
                            holder.imgTitle1.setImageResource(R.mipmap.nav_recharge_tencent_tab)

                            holder.imgTab1.setImageResource(R.mipmap.nav_recharge_video_tencent)
                        }else if (title!!.contains(context.getString(R.string.youku))){
                            //优酷
                            holder.layoutTitleBg.setBackgroundResource(R.drawable.bg_gradient_pink_ff9fbf_fc0065_10)
                            holder.imgTitle1.setImageResource(R.mipmap.nav_recharge_youku_tab)
                        }else if (title!!.contains(context.getString(R.string.mango))){
                            //芒果
                            holder.layoutTitleBg.setBackgroundResource(R.drawable.bg_gradient_ff9463_fd3e1a_10)
                            holder.imgTitle1.setImageResource(R.mipmap.nav_recharge_mango_tab)
                        }
                    }
                }


            }
            // Resetting this icon before the movies check stops a recycled row from keeping the
            // alternate icon set for an earlier item.
            holder.imgTab2.setImageResource(R.mipmap.nav_recharge_video_zhuan)
            // Empty names are written as "" so recycled rows never show stale text.
            if (StringUtil.isEmpty(item.name1)){
                holder.tvTab1.text = ""
            }else{
                holder.tvTab1.text = item.name1
            }

            if (StringUtil.isEmpty(item.name2)){
                holder.tvTab2.text = ""
            }else{
                holder.tvTab2.text = item.name2
                if (item.name2!!.contains(context.getString(R.string.movies))){
                    holder.imgTab2.setImageResource(R.mipmap.nav_recharge_video_yingshi)
                }
            }

            // Each bind creates new inner adapters rather than reusing old ones, so every nested
            // list always shows only the current row's data.
            var adapter1 = RechargeVideoItemAdapter(mHandler)
            holder.recyclerView1.adapter = adapter1
            adapter1.update(item.videoInfoList1)

            var adapter2 = RechargeVideoItemAdapter(mHandler)
            holder.recyclerView2.adapter = adapter2
            adapter2.update(item.videoInfoList2)

        }

    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Looks up all child views once, when the row is created, so binding does no repeated view
     * searches.
     */
    class VideoCategoryOneViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var layoutTitleBg: LinearLayout
        var imgTitle1: ImageView
        var tvTabTitle1: TextView

        var imgTab1: ImageView
        var imgTab2: ImageView

        var tvTab1: TextView
        var tvTab2: TextView

        var recyclerView1: RecyclerView
        var recyclerView2: RecyclerView

        init {
            layoutTitleBg = itemView.findViewById(R.id.layout_recharge_video_title_bg)
            imgTitle1 = itemView.findViewById(R.id.img_recharge_video_category_1_tab)
            tvTabTitle1 = itemView.findViewById(R.id.tv_recharge_video_category_1_title)

            imgTab1 = itemView.findViewById(R.id.img_recharge_video_item_tab1)
            imgTab2 = itemView.findViewById(R.id.img_recharge_video_item_tab2)

            tvTab1 = itemView.findViewById(R.id.tv_recharge_video_category_2_title)
            tvTab2 = itemView.findViewById(R.id.tv_recharge_video_category_2_title2)

            recyclerView1 = itemView.findViewById(R.id.recyclerview_recharge_video_1)
            recyclerView2 = itemView.findViewById(R.id.recyclerview_recharge_video_2)

        }

    }


}
