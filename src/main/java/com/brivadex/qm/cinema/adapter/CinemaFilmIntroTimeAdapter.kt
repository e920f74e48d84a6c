/*
 * Lists show times for a film, each row giving start time, copy type and price, and passes a
 * tapped row's ticket bean and position to an optional handler. update swaps in a new list and
 * redraws all rows, and a null list counts as empty. Binding parses the bean's start timestamp and
 * shows only its hour and minute, both padded to two digits.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivadex.qm.R
import com.brivadex.qm.cinema.bean.FilmTicketTimeBean
import java.text.SimpleDateFormat
import java.util.Date

class CinemaFilmIntroTimeAdapter : RecyclerView.Adapter<CinemaFilmIntroTimeAdapter.IntroTimeViewHolder> {
    var context: Context;
    var filmTickTimeList: ArrayList<FilmTicketTimeBean>? = null;
    var mHandler: OnCinameIntroTimeClickHandler? = null
    constructor(context: Context){
        this.context = context
    }
    fun update(filmTickTimeList: ArrayList<FilmTicketTimeBean>?) {
        this.filmTickTimeList = filmTickTimeList;
        notifyDataSetChanged();
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroTimeViewHolder {
        var itemView: View? = null;
        itemView = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.item_film_in_ciname_ticket_time, null);
        return IntroTimeViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: IntroTimeViewHolder, position: Int) {
        // A null entry is skipped, leaving a recycled row's old text and listener in place.
        var bean: FilmTicketTimeBean? = filmTickTimeList!![position];
        if(bean!=null){
            var startTime = bean.startTime;
            // A start time whose clock part is 09:05:30 shows as "09:05"; the date and seconds are
            // dropped.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null;
            try {
                // If startTime does not match the pattern, parse throws, the trace is printed,
                // date stays null and the start-time text is cleared.
                date = format.parse(startTime);
            } catch (e: Exception) {
                e.printStackTrace();
            }
            if(date!=null){
                holder.tvStartTime!!.text = checkTime(date.hours)+":"+ checkTime(date.minutes);
            } else {
                holder.tvStartTime!!.text = "";
            }
            holder.tvType.text = bean.copyType;
            // The price is the money_tag string followed directly by settlePrice as stored, with
            // no number formatting.
            holder.tvPrice.text = context.getString(R.string.money_tag) + bean.settlePrice;
            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View) {
                    if(mHandler!=null){
                        // The position passed is the one captured when this row was bound.
                        mHandler!!.onItemClick(bean, position);
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return if(filmTickTimeList!=null) filmTickTimeList!!.size else 0;
    }

    /**
     * Pads a value below ten with a leading zero, so 7 gives "07" and 12 stays "12".
     */
    private fun checkTime(time: Int): String {
        var result: String = ""
        if (time < 10) {
            result += ("0$time");
        }
        else {
            result += ("$time");
        }
        return result
    }
    class IntroTimeViewHolder : RecyclerView.ViewHolder {
        var tvStartTime: TextView?
        var tvType: TextView
        var tvPrice: TextView

        constructor(itemView: View) : super(itemView) {
            tvStartTime = itemView.findViewById(R.id.tv_item_cinema_film_time_start)
            tvType = itemView.findViewById(R.id.tv_item_cinema_film_time_type)
            tvPrice = itemView.findViewById(R.id.tv_item_cinema_film_time_price)
        }
    }
    public interface OnCinameIntroTimeClickHandler {
        fun onItemClick(ticketTimeBean: FilmTicketTimeBean, position: Int);
    }

    fun setOnCinameIntroFilmClickListener(handler: OnCinameIntroTimeClickHandler) {
        mHandler = handler
    }
}
