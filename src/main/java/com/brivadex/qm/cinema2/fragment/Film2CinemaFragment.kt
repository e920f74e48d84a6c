/*
 * Defines two file-private string keys, "param1" and "param2", for arguments.
 */
package com.brivadex.qm.cinema2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivadex.qm.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 影片关联的影院列表 (film screen): the cinemas showing the film on the chosen date, with their showtimes.
 */
class Film2CinemaFragment : Cinema2ListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCinemaTypeIntro = CINEMA_TYPE_INTRO_TIME
        return inflater.inflate(R.layout.fragment_cinema_list, container, false)
    }
}
