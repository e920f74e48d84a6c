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
 * 城市影院列表 (cinema main screen, page 2): the city's cinemas, each with the films it shows.
 */
class Cinema2SeleFragment : Cinema2ListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mCinemaTypeIntro = CINEMA_TYPE_INTRO_FILM
        return inflater.inflate(R.layout.fragment_cinema_list, container, false)
    }
}
