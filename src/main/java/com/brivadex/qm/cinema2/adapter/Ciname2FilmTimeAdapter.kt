/*
 * Lists one day's showings in a RecyclerView. Each row shows start and end time, plan type, hall,
 * settle price and an optional original price. updateToDayTicket swaps in a new list and redraws
 * every row. A null or empty list shows a single placeholder row instead. Tapping a content row
 * passes the whole list and the row's position to the handler registered through
 * setOnFilmTicketBuyListener; if no handler is set, taps do nothing.
 */
package com.brivadex.qm.cinema2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.impl.OnFilm2TicketBuyClickHandler
import com.brivadex.qm.util.NumberUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class Ciname2FilmTimeAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null or empty means there are no sessions, and both getItemCount and getItemViewType test
     * for this to show the placeholder.
     */
    var ticketList: ArrayList<Film2ScheInfoBean>? = null
    var mHandler: OnFilm2TicketBuyClickHandler? = null
    /**
     * Stores the caller's list reference without copying it, so later changes to that list appear
     * on the next bind.
     */
    fun updateToDayTicket(list: ArrayList<Film2ScheInfoBean>?) {
        ticketList = list
        notifyDataSetChanged()
    }

    fun setOnFilmTicketBuyListener(handler: OnFilm2TicketBuyClickHandler) {
        mHandler = handler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            Type_NoSession -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ciname_film_nosession, parent, false)
                return FilmNoSessionViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ciname_film_time, parent, false)
                return FilmTimeViewHolder(view)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on getItemViewType keeps the cast in step with the holder type that
        // onCreateViewHolder chose for this position.
        when (getItemViewType(position)) {
            Type_NoSession -> {
                val viewHolder = holder as FilmNoSessionViewHolder
            }
            else -> {
                val viewHolder = holder as FilmTimeViewHolder
                ticketList?.let {
                    val ticketBean = it[position]
                    ticketBean?.let {
                        viewHolder.tvPrice.text = NumberUtil.removeDouble0(ticketBean.settlePrice)
                        viewHolder.tvIntro.text = ticketBean.planType
                        viewHolder.tvDes.text = ticketBean.hallName

                        //开始时间和结束时间
                        val startTime = ticketBean.showTime
                        // Stays empty when duration is zero or negative. Parsing it below then
                        // throws after start was already parsed, so the start time is still shown,
                        // end stays null and the end-time text is cleared.
                        var endTime = ""
                        if (ticketBean.duration > 0) {
                            endTime = addDate(startTime!!, ticketBean.duration)
                        }
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        var start: Date? = null
                        var end: Date? = null
                        try {
                            start = sdf.parse(startTime)
                            end = sdf.parse(endTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (start != null) {
                            // Hours and minutes come from the Date getters in the default time
                            // zone and are zero-padded, so 9:05 shows as 09:05.
                            viewHolder.tvStartTime.text = "${checkTime(start.hours)}:${checkTime(start.minutes)}"
                        } else {
                            viewHolder.tvStartTime.text = ""
                        }
                        if (end != null) {
                            // The end time gets the film_watch_over string appended.
                            viewHolder.tvEndTime.text = "${checkTime(end.hours)}:${checkTime(end.minutes)}${context.getString(R.string.film_watch_over)}"
                        } else {
                            viewHolder.tvEndTime.text = ""
                        }
                        // The original-price view is shown only when netPrice is positive, but its
                        // text below is set in both cases.
                        if (ticketBean.netPrice > 0) {
                            viewHolder.tvOriginPrice.visibility = View.VISIBLE
                        } else {
                            viewHolder.tvOriginPrice.visibility = View.GONE
                        }
                        // netPrice is divided by 100 before formatting and is prefixed with the
                        // money_tag string.
                        viewHolder.tvOriginPrice.text = "${context.getString(R.string.money_tag)}${NumberUtil.removeDouble0(ticketBean.netPrice / 100)}"
                    }
                }

                // The listener is set again on every bind and captures this position, so a
                // recycled row reports the position it was last bound to.
                viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mHandler?.onTicketBuyClick(ticketList!!, position)
                    }

                })
            }
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, and 15 stays 15.
     */
    private fun checkTime(time: Int): String {
        if (time < 10) {
            return "0${time}"
        }
        return "$time"
    }


    /**
     * Returns 1 for a null or empty list so that the placeholder row appears.
     */
    override fun getItemCount(): Int {
        if (ticketList != null && ticketList!!.isNotEmpty()) {
            return ticketList!!.size
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {

        // Every position gets the same type, because the list is either empty (one placeholder
        // row) or entirely content rows.
        if (ticketList == null || ticketList!!.isEmpty()) {
            return Type_NoSession
        }
        return Type_Content
    }

    class FilmTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBuyTicket: TextView = itemView.findViewById(R.id.tv_item_ciname_film_buy)
        var tvStartTime = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_time)
        var tvEndTime = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_time_des)
        var tvIntro = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_intro)
        var tvDes = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_intro_des)
        var tvPrice = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_price)
        var tvOriginPrice = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_origin_price)
    }

    class FilmNoSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNoSessionTip = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_time_tip)
        var tvCheckOther = itemView.findViewById<TextView>(R.id.tv_item_ciname_film_time_other)
    }

    /**
     * 时间相加
     * @param day String
     * @param x Int
     * @return String
     */
    fun addDate(day: String, x: Int): String {
        // Parses day as yyyy-MM-dd HH:mm, adds x minutes through Calendar so hours and days roll
        // over, and formats the result in the same pattern. For example, 23:30 plus 90 gives 01:00
        // on the next day. Unparseable input returns an empty string.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var curTime: Date? = null
        try {
            curTime = sdf.parse(day)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (curTime == null) {
            return ""
        }
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = curTime
        calendar.add(Calendar.MINUTE, x)
        return sdf.format(calendar.time).toString()
    }

    companion object {
        /**
         * These are the two view types onCreateViewHolder tells apart; any type other than
         * Type_NoSession inflates a time row.
         */
        val Type_Content = 0x001
        val Type_NoSession = 0x002
    }
}
