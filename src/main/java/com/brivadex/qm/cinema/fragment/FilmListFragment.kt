/*
 * Shows films in a RecyclerView that is the root of the layout. newInstance puts two strings into
 * the arguments and onCreate reads them back. setUp then builds the adapter and attaches it.
 */
package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.cinema.adapter.FilmListInfoAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FilmListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FilmListFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    var recyclerView : RecyclerView? = null
    var mAdapter: FilmListInfoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_film_list, container, false)
    }

    override fun setUp(view: View) {
        // When no context is attached, the adapter stays null and the list gets no adapter.
        mAdapter = context?.let { FilmListInfoAdapter(it) }
        // The root of fragment_film_list must be a RecyclerView, or this cast throws
        // ClassCastException.
        recyclerView = view as RecyclerView
        recyclerView!!.adapter = mAdapter
    }

    companion object {

        /**
         * JvmStatic lets Java callers call FilmListFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                FilmListFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
