package com.brivadex.qm.cinema.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R

/**
 * Each row inflates item_film_location; nothing is bound, so the content comes from the layout
 * alone.
 */
class FilmLocalCondiAdapter(val context: Context) : RecyclerView.Adapter<FilmLocalCondiAdapter.LocationViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilmLocalCondiAdapter.LocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_film_location, null)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Always three rows, whatever the data.
        return 3
    }


    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {

    }

    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
