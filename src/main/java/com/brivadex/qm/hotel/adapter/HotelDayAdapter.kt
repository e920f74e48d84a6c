/*
 * Shows a vertical list of months, each row holding a month title and a grid of that month's days.
 * The caller passes the month list and the CHECK_ROOM_DAY flag through update, and each bind hands
 * that month's dates and the flag to the row's own GridSelDateAdapter. refreshNotifyAll makes
 * every later bind also tell the grid adapter to redraw. A tap on a day cell goes to the
 * OnHotelDayClickHandler set by setOnHotelDayClickListener.
 */
package com.brivadex.qm.hotel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.hotel.bean.MonthDateInfoBean
import com.brivadex.qm.hotel.impl.OnHotelDayClickHandler
import com.brivadex.qm.widget.MyGridView

class HotelDayAdapter(var context: Context) : RecyclerView.Adapter<HotelDayAdapter.SelDayViewHolder>() {
    /**
     * Stays null until update is called, and getItemCount reports 0 while it is null.
     */
    private var mDate: ArrayList<MonthDateInfoBean>? = null
    private var mHandler: OnHotelDayClickHandler? = null
    /**
     * Only refreshNotifyAll sets this, and nothing here clears it, so once set every later bind
     * redraws its grid.
     */
    private var mNotifyAll:Boolean=false;
    /**
     * Forwarded unchanged to every month's GridSelDateAdapter on each bind.
     */
    var CHECK_ROOM_DAY: Boolean = false

    fun update(date: ArrayList<MonthDateInfoBean>?, checkRoom: Boolean) {
        mDate = date
        this.CHECK_ROOM_DAY = checkRoom
        notifyDataSetChanged()
    }

    fun refreshNotifyAll(){
        mNotifyAll=true;
        notifyDataSetChanged();
    }

    fun setOnHotelDayClickListener(handler: OnHotelDayClickHandler) {
        mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelDayViewHolder {
        return SelDayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hotel_sel_day_list, parent, false), context)
    }

    override fun onBindViewHolder(holder: SelDayViewHolder, position: Int) {
        val bean = mDate!![position]
        if (null != bean) {
            // Each holder keeps one GridSelDateAdapter for its whole life, and every bind
            // reattaches it and loads this month's dates into it.
            holder.gridView.adapter = holder.dateAdapter
            holder.dateAdapter?.update(bean.dates, CHECK_ROOM_DAY)
            if(mNotifyAll){
                holder.dateAdapter?.notifyDataSetChanged();
            }

            // pad single-digit months with a leading zero
            var month = bean.month.toString()
            // Month 3 becomes "03", while 11 stays "11".
            month = if (month.length < 2) "0$month" else month

            // Builds the title from the year, the year string resource, the padded month and the
            // month string resource.
            holder.tvMonth.text = bean.year.toString() + context.getString(R.string.year) + month + context.getString(R.string.month)
        }

        // The listener is set on every bind so that it refers to this row's bean, and the position
        // it receives is the grid cell index, not the month row.
        holder.gridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val dateInfoBean = bean?.dates?.get(position)
                if (null != dateInfoBean) {
                    mHandler?.onDayClick(dateInfoBean, view!!)
                }
            }
        }

        // Only the last month hides its divider, and the other rows set it visible again because
        // holders are reused.
        if (position == itemCount - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mDate?.size ?: 0
    }

    class SelDayViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        var tvMonth = itemView.findViewById(R.id.tv_month_hotel_selday) as TextView
        var gridView = itemView.findViewById(R.id.gridview_hotel_sel_day) as MyGridView
        /**
         * Created once per holder from the adapter's context, not from the parent view's.
         */
        var dateAdapter = GridSelDateAdapter(context)
        var line = itemView.findViewById(R.id.line_hotel_sel_day) as View
    }
}
