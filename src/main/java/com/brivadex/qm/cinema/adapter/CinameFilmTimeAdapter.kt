/*
 * Feeds a RecyclerView with a header row at position 0 followed by nine show-time rows, for a
 * fixed count of 10. The header binds a gallery backed by FilmGalleryAadpter, whose item clicks
 * open FilmDetailIntroActivity, and fills a horizontal strip of day tabs from the companion's
 * dates and week lists. Each other row's buy button opens ChooseSeatActivity. The selected day tab
 * is kept in oldLayoutTime across binds, so a click greys the previous tab, highlights the new one
 * and scrolls the strip toward it.
 */
package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.cinema.ui.ChooseSeatActivity
import com.brivadex.qm.cinema.ui.FilmDetailIntroActivity
import com.brivadex.qm.cinema.widget.EcoGalleryAdapterView
import com.brivadex.qm.cinema.widget.MyEcoGallery
import com.brivadex.qm.util.DateTiemUtil

class CinameFilmTimeAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * dates and week are computed once, when the companion is first used, so the tab labels stay
     * the same for the life of the process. buildServenDay reads week at every index of dates, so
     * week needs at least as many entries as dates.
     */
    companion object {
        val Type_Header = 0
        val Type_Content = 1

        val dates = DateTiemUtil.getSevendate()
        val week = DateTiemUtil.get7DayInWeek()
    }

    /**
     * viewType comes from getItemViewType, so only position 0 inflates the header layout; every
     * other value falls through to the show-time layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == Type_Header) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.part_ciname_detail_info_header, parent, false)
            return FilmHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ciname_film_time, parent, false)
            return FilmTimeViewHolder(view)
        }
    }

    /**
     * Each bind attaches new listeners and, for the header, a new FilmGalleryAadpter, replacing
     * whatever a recycled holder carried before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == Type_Header) {
            holder as FilmHeaderViewHolder
            buildServenDay(holder)
            holder.ecoGallery.adapter = FilmGalleryAadpter(context)
            holder.ecoGallery.setOnItemClickListener(object : EcoGalleryAdapterView.OnItemClickListener {
                override fun onItemClick(view: EcoGalleryAdapterView<*>?, view1: View?, i: Int, l: Long) {
                    FilmDetailIntroActivity.start(context)
                }

            })

            holder!!.ecoGallery.setOnItemSelectedListener(object : EcoGalleryAdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: EcoGalleryAdapterView<*>?, view: View?, position: Int, id: Long) {

                }

                override fun onNothingSelected(parent: EcoGalleryAdapterView<*>?) {

                }
            });
        } else {
            holder as FilmTimeViewHolder
            holder.tvBuyTicket.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ChooseSeatActivity.start(context)
                }

            })
        }
    }

    /**
     * Only position 0 is the header; with a count of 10, positions 1 to 9 are show-time rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return Type_Header
        else return Type_Content
    }

    /**
     * Holds the currently highlighted day tab. It is null until buildServenDay runs, is set to the
     * first tab when the strip is built, and is replaced on each tab click.
     */
    var oldLayoutTime: LinearLayout? = null

    /**
     * 生成未来七天时间
     */
    fun buildServenDay(holder: FilmHeaderViewHolder) {
        // The strip is rebuilt only when it holds fewer than seven children, so a header that is
        // bound again with seven tabs keeps its tabs and its current selection.
        if (holder.layoutDays == null || holder.layoutDays!!.childCount < 7) {
            holder.layoutDays!!.removeAllViews()
            for (i in 0 until dates.size) {
                val layout = LayoutInflater.from(context).inflate(R.layout.item_part_film_infos_day, null) as LinearLayout
                val tvTime = layout.findViewById<TextView>(R.id.tv_film_infos_time)
                val viewline = layout.findViewById<View>(R.id.line_film_info)
                // The tag stores the tab's index, which the click handler uses to work out how far
                // to scroll.
                layout.tag = i
                // The label is the weekday text followed by the date text at the same index.
                tvTime.text = week[i] + dates[i]
                // The first tab starts out selected, with dark text and a visible underline, and
                // is recorded as oldLayoutTime so the next click knows what to un-highlight.
                if (i == 0) {
                    tvTime.setTextColor(context.resources.getColor(R.color.black_07090d))
                    viewline.visibility = View.VISIBLE
                    oldLayoutTime = layout
                } else {
                    tvTime.setTextColor(context.resources.getColor(R.color.gray_7c))
                    viewline.visibility = View.GONE
                }
                layout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        var tag = view.tag as Int
                        // Clicking the tab that is already selected does nothing.
                        if (view == oldLayoutTime && oldLayoutTime != null) return
                        // The previous tab is greyed and its underline hidden before the clicked
                        // tab is highlighted.
                        if (oldLayoutTime != null) {
                            var tvTimeOld = oldLayoutTime!!.findViewById<TextView>(R.id.tv_film_infos_time)
                            var viewlineOld = oldLayoutTime!!.findViewById<View>(R.id.line_film_info)
                            tvTimeOld.setTextColor(context.resources.getColor(R.color.gray_7c))
                            viewlineOld.visibility = View.GONE
                        }
                        // tvTime and viewline are captured from this tab's own loop pass, so they
                        // always refer to the tab that was clicked.
                        tvTime.setTextColor(context.resources.getColor(R.color.black_07090d))
                        viewline.visibility = View.VISIBLE
                        // The clicked tab is recorded for the next click. The strip then scrolls
                        // to index times this tab's width, treating every earlier tab as the same
                        // width: index 3 with 120 px tabs scrolls to x = 360.
                        oldLayoutTime = view as LinearLayout?
                        holder.hScrollView.smoothScrollTo(tag * layout.getWidth(), 0)
                    }
                })
                holder.layoutDays!!.addView(layout)
            }
        }
    }

    /**
     * The count is fixed: one header plus nine show-time rows, with no data source behind them.
     */
    override fun getItemCount(): Int {
        return 10
    }

    /**
     * Header views are looked up once, at creation. layoutDays is the container that
     * buildServenDay fills, and hScrollView is scrolled when a day tab is clicked.
     */
    class FilmHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_cinema_details_name)
        var tvDes: TextView = itemView.findViewById(R.id.tv_cinema_details_des)
        var tvDistance: TextView = itemView.findViewById(R.id.tv_cinema_details_distance)
        var ecoGallery: MyEcoGallery = itemView.findViewById(R.id.ecograllery_film)
        var hScrollView: HorizontalScrollView = itemView.findViewById(R.id.hscrollview_ciname_detail_infos)
        var layoutDays = itemView.findViewById<LinearLayout>(R.id.layout_ciname_detail_infos_seven_day)
    }

    /**
     * Holds only the buy-ticket view that onBindViewHolder wires to ChooseSeatActivity.
     */
    class FilmTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBuyTicket: TextView = itemView.findViewById(R.id.tv_item_ciname_film_buy)
    }
}
