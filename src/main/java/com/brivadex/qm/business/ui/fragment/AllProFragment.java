/*
 * Shows a product management page by inflating fragment_busi_mana_pro; all other behaviour comes
 * from BaseManaFragment.
 */
package com.brivadex.qm.business.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivadex.qm.R;

/**
 * Product management page of BusiFoodManagerActivity (types beside products).
 */
public class AllProFragment extends BaseManaFragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_busi_mana_pro, container, false);
    }
}
