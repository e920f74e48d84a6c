/*
 * Shows a scrollable list of cinemas, one row each with name, address and distance, plus a tab
 * that expands a nested list under the row. The constructor's mCinemaTypeIntro decides what every
 * row nests: films when it equals Cinema2ListFragment.CINEMA_TYPE_INTRO_FILM, and showtimes for
 * any other value. update() swaps in the data and redraws the whole list. Row clicks, and tab
 * clicks on rows whose nested data is not loaded, go to mHandler. Clicks on nested items go to
 * mIntroHandler, so both setters should be called before the user can tap.
 */
package com.brivadex.qm.cinema2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.common.util.string.StringUtil
import com.brivadex.qm.R
import com.brivadex.qm.cinema2.bean.Cinema2InfoBean
import com.brivadex.qm.cinema2.bean.Film2InfoBean
import com.brivadex.qm.cinema2.bean.Film2ScheInfoBean
import com.brivadex.qm.cinema2.fragment.Cinema2ListFragment
import com.brivadex.qm.cinema2.impl.OnCiname2ListListener
import com.brivadex.qm.cinema2.impl.OnCinema2ListIntroClickHandler
import com.brivadex.qm.util.ViewUtil

class Cinema2ListInfoAdapter(var context:Context,var mCityId:String,var mCinemaTypeIntro:String): RecyclerView.Adapter<Cinema2ListInfoAdapter.CinemaInfoViewHolder>() {
    var cinemaList:ArrayList<Cinema2InfoBean>? = null
    /**
     * Keeps the list reference passed in and redraws every row; passing null leaves the list
     * empty, because getItemCount then reports 0.
     */
    fun update(cinemaList:ArrayList<Cinema2InfoBean>?){
        this.cinemaList = cinemaList
        notifyDataSetChanged()
    }
    /**
     * If this is never set, the safe calls below make row and tab clicks do nothing.
     */
    var mHandler:OnCiname2ListListener? = null
    fun setOnCinameListListener(handler:OnCiname2ListListener){
        this.mHandler = handler
    }
    /**
     * Receives taps on the nested film or showtime items; a tap is dropped while this is null.
     */
    var mIntroHandler:OnCinema2ListIntroClickHandler? = null
    fun setOnCinemaListIntroClickListener(handler:OnCinema2ListIntroClickHandler){
        this.mIntroHandler = handler
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaInfoViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_cinema2_info, parent, false)
        return CinemaInfoViewHolder(item)
    }

    override fun onBindViewHolder(holder: CinemaInfoViewHolder, position: Int) {
        // The !! holds only while cinemaList is non-null, which is the only case where
        // getItemCount lets binding happen.
        val cinemaInfo = cinemaList!!.get(position)
        if(cinemaInfo!=null) {
            holder.tvTitle.text = cinemaInfo.cinemaName

            holder.tvLocation.text = cinemaInfo.address
            // The blank branch is needed because holders are recycled; without it a row with no
            // distance would keep the previous cinema's value.
            if(!StringUtil.isEmpty(cinemaInfo.distance)){
                holder.tvDistance.text = cinemaInfo.distance
            } else {
                holder.tvDistance.text = ""
            }

            holder.itemView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    mHandler?.onItemClick(cinemaInfo)
                }
            })

            // Without loaded data the tab opens the intro; otherwise it toggles the list
            holder.tvFilm.setOnClickListener(object:View.OnClickListener{
                override fun onClick(view: View?) {
                    // Only null counts as not loaded, and only the list for the current mode is
                    // checked. For example, in showtime mode an empty but non-null scheduleList
                    // takes the toggle branch rather than opening the intro.
                    if((cinemaInfo.filmList==null && mCinemaTypeIntro == Cinema2ListFragment.CINEMA_TYPE_INTRO_FILM) || (cinemaInfo.scheduleList==null && mCinemaTypeIntro != Cinema2ListFragment.CINEMA_TYPE_INTRO_FILM)){
                        mHandler?.onItemFilmIntroClick(cinemaInfo)
                    } else {
                        // The arrow follows the state: down while the nested list is shown, top
                        // while it is hidden.
                        if (holder.recyclerViewFilm.visibility == View.GONE) {
                            holder.recyclerViewFilm.visibility = View.VISIBLE
                            ViewUtil.setTextViewRightDrawable(context, holder.tvFilm, R.mipmap.nav_arrow_location_down)

                        } else {
                            holder.recyclerViewFilm.visibility = View.GONE
                            ViewUtil.setTextViewRightDrawable(context, holder.tvFilm, R.mipmap.nav_arrow_location_top)

                        }
                    }
                }
            })

            if(mCinemaTypeIntro==Cinema2ListFragment.CINEMA_TYPE_INTRO_FILM){
                holder.tvFilm.text = context.getString(R.string.film_scean)
                // A new nested adapter is built on every bind, so its click callback captures this
                // row's cinemaInfo rather than a recycled one.
                if(cinemaInfo.filmList!=null && cinemaInfo.filmList!!.size>0){
                    val adapter = Ciname2IntroFilmAdapter(context)
                    holder.recyclerViewFilm.adapter = adapter
                    adapter.setOnCinameIntroFilmClickListener(object : Ciname2IntroFilmAdapter.OnCinameIntroFilmClickHandler{
                        override fun onItemClick(filmInfoBean: Film2InfoBean) {
                            mIntroHandler?.onCinameFilmClick(cinemaInfo,filmInfoBean)
                        }


                    })
                    adapter.update(cinemaInfo.filmList)
                    holder.recyclerViewFilm.visibility = View.VISIBLE
                    ViewUtil.setTextViewRightDrawable(context, holder.tvFilm, R.mipmap.nav_arrow_location_down)

                } else {
                    // Clearing the adapter stops a recycled holder from still showing the previous
                    // cinema's films.
                    holder.recyclerViewFilm.adapter = null
                }
            } else {
                holder.tvFilm.text = context.getString(R.string.number_of_session)
                if(cinemaInfo.scheduleList!=null && cinemaInfo.scheduleList!!.size>0){
                    val adapter = Cinema2FilmIntroTimeAdapter(context)
                    holder.recyclerViewFilm.adapter = adapter
                    adapter.setOnCinameIntroFilmClickListener(object : Cinema2FilmIntroTimeAdapter.OnCinameIntroTimeClickHandler{
                        override fun onItemClick(ticketTimeBean: Film2ScheInfoBean, position: Int) {
                            // Forwards the whole scheduleList, the tapped index and the cinema;
                            // the tapped ticketTimeBean itself is not passed on.
                            mIntroHandler?.onCinameFilmTimeClick(cinemaInfo.scheduleList!!, position, cinemaInfo)
                        }
                    })
                    holder.recyclerViewFilm.visibility = View.VISIBLE
                    ViewUtil.setTextViewRightDrawable(context, holder.tvFilm, R.mipmap.nav_arrow_location_down)

                    adapter.update(cinemaInfo.scheduleList)
                } else {
                    holder.recyclerViewFilm.adapter = null
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cinemaList?.size?:0
    }
    /**
     * Each view is looked up once, when the row is inflated, and then reused on every later bind
     * of that holder.
     */
    class CinemaInfoViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var tvTitle = itemView.findViewById<TextView>(R.id.tv_cinema_list_title)
        var tvPrice = itemView.findViewById<TextView>(R.id.tv_cinema_list_price)
        var tvPriceTab = itemView.findViewById<TextView>(R.id.tv_cinema_list_price_tab)
        var tvLocation = itemView.findViewById<TextView>(R.id.tv_cinema_list_location)
        var tvDistance = itemView.findViewById<TextView>(R.id.tv_cinema_list_distance)
        var layoutIntro: LinearLayout = itemView.findViewById(R.id.layout_item_ciname_intro)
        var tvFilm: TextView = itemView.findViewById(R.id.tv_item_ciname_intro_film_tab)
        var recyclerViewFilm: RecyclerView = itemView.findViewById(R.id.recyclerview_ciname_intro_film)
    }
}
