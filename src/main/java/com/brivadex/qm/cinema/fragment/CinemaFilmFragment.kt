/*
 * Shows a film list in a RecyclerView, laid out as a list or a grid according to the column count
 * passed to newInstance. newInstance stores the count in the arguments and onCreate reads it back.
 * onCreateView then builds the layout manager, the adapter and the spacing.
 */
package com.brivadex.qm.cinema.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivadex.qm.R
import com.brivadex.qm.base.BaseFragment
import com.brivadex.qm.cinema.adapter.CinemaFilmAdapter
import com.brivadex.qm.util.SpaceItemDecorationRecyclerView

class CinemaFilmFragment : BaseFragment() {
    private var columnCount = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is missing, and the layout choice below treats 0 like
            // 1.
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cinema_info_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // Only an inflated root that is a RecyclerView gets a layout manager, an adapter and
            // spacing; any other root is returned as it is.
            with(view) {
                // Example: a count of 3 gives a three-column grid, while 0 or 1 gives a vertical
                // list.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }

                adapter = CinemaFilmAdapter(context)

                val divider = resources.getDimensionPixelSize(R.dimen.recyclerview_decoration)
                addItemDecoration(SpaceItemDecorationRecyclerView(divider))
            }
        }
        return view
    }

    override fun setUp(view: View) {
    }
    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            CinemaFilmFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
