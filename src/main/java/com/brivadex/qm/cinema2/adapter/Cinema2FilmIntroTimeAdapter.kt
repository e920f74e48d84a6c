/*
 * Lists a film's screening times as rows showing start time, language and price, and reports a
 * tapped row with its position to an OnCinameIntroTimeClickHandler. update swaps in the list and
 * redraws, and getItemCount is zero while the list is null. For each row, showTime is parsed with
 * the pattern yyyy-MM-dd HH:mm, and only the hour and minute are shown, zero-padded by checkTime.
 * The price is the money tag followed by settlePrice passed through NumberUtil.removeDouble0.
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
import com.brivadex.qm.util.NumberUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class Cinema2FilmIntroTimeAdapter(var context : Context) : RecyclerView.Adapter<Cinema2FilmIntroTimeAdapter.IntroTimeViewHolder>() {
    var filmTickTimeList: ArrayList<Film2ScheInfoBean>? = null
    var mHandler: OnCinameIntroTimeClickHandler? = null

    fun update(filmTickTimeList: ArrayList<Film2ScheInfoBean>?) {
        this.filmTickTimeList = filmTickTimeList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroTimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_film_in_ciname_ticket_time, null)
        return IntroTimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntroTimeViewHolder, position: Int) {
        val data = filmTickTimeList!![position]

        if (data != null){
            val startTime = data.showTime
            // A new formatter is built on each bind; it uses the device's default locale and time
            // zone.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")

            var date: Date? = null
            // A showTime that does not match the pattern leaves date null. The exception is
            // printed, and the start-time text is cleared for this row.
            try {
                date = format.parse(startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (date!=null){
                // For a time of 09:05, hours is 9 and minutes is 5, so the row shows 09:05.
                holder.tvStartTime.text = checkTime(date.hours)+":"+checkTime(date.minutes)
            } else {
                holder.tvStartTime.text = ""
            }

            holder.tvType.text = data.language
            holder.tvPrice.text = context.getString(R.string.money_tag)+NumberUtil.removeDouble0(data.settlePrice)

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position passed is the one captured when this row was bound.
                    mHandler?.onItemClick(data, position)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return filmTickTimeList?.size ?: 0
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, and 12 stays 12.
     */
    private fun checkTime(time:Int):String{
        if (time < 10){
            return "0"+time
        }else {
            return ""+time
        }
    }

    fun setOnCinameIntroFilmClickListener(handler: OnCinameIntroTimeClickHandler) {
        this.mHandler = handler
    }

    interface OnCinameIntroTimeClickHandler{
        fun onItemClick(ticketTimeBean: Film2ScheInfoBean, position: Int)
    }

    class IntroTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStartTime = itemView.findViewById<TextView>(R.id.tv_item_cinema_film_time_start)
        var tvType: TextView = itemView.findViewById<TextView>(R.id.tv_item_cinema_film_time_type)
        var tvPrice: TextView = itemView.findViewById<TextView>(R.id.tv_item_cinema_film_time_price)
    }
}
