/*
 * Shows the my-orders page filtered by QueryType_Comment. It uses the same layout and base
 * behaviour as the other order pages and differs only in the type set here.
 */
package com.brivadex.qm.my.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.qm.R;

/**
 * My orders page for queryType QueryType_Comment.
 */
public class BeEvaluateFragment extends MyOrderFragment {

    public BeEvaluateFragment() {
        // Fixed in the constructor; nothing in this class changes it later.
        this.queryType = QueryType_Comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order, container, false);
    }
}
