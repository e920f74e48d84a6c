/*
 * Connects ExploreFragment to its inflated layout: the constructor finds each required view by id,
 * casts it into the fragment's field, and attaches a debouncing click listener that forwards to
 * onLayoutClick. It keeps its own reference to every clickable view, including the test tile that
 * has no fragment field, so unbind can detach the listeners later. unbind may run once; it drops
 * the target first, then nulls the fragment's view fields and clears every listener.
 */
package com.brivadex.qm.explore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class ExploreFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ExploreFragment target;

    /**
     * These references are kept apart from the fragment fields so the listeners can still be
     * removed after those fields are nulled.
     */
    private View viewScan;
    private View viewAction;
    private View viewSport;
    private View viewSquare;
    private View viewBusiness;
    private View viewTest;

    /**
     * findRequiredView throws with the given description when an id is missing, so every listed
     * tile must exist in the layout passed in.
     */
    public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_explore_scan, "field 'layoutScan' and method 'onLayoutClick'");
        target.layoutScan = Utils.castView(view, R.id.layout_explore_scan, "field 'layoutScan'", RelativeLayout.class);
        viewScan = view;
        // DebouncingOnClickListener drops rapid repeat clicks, and the fragment's isClickAllowed
        // check then filters again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_explore_action, "field 'layoutAction' and method 'onLayoutClick'");
        target.layoutAction = Utils.castView(view, R.id.layout_explore_action, "field 'layoutAction'", RelativeLayout.class);
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_explore_sport, "field 'layoutSport' and method 'onLayoutClick'");
        target.layoutSport = Utils.castView(view, R.id.layout_explore_sport, "field 'layoutSport'", RelativeLayout.class);
        viewSport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_explore_square, "field 'layoutSquare' and method 'onLayoutClick'");
        target.layoutSquare = Utils.castView(view, R.id.layout_explore_square, "field 'layoutSquare'", RelativeLayout.class);
        viewSquare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_explore_business, "field 'layoutBusi' and method 'onLayoutClick'");
        target.layoutBusi = Utils.castView(view, R.id.layout_explore_business, "field 'layoutBusi'", RelativeLayout.class);
        viewBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
        // tvTest is bound as a typed field only and gets no click listener.
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_explore_text, "field 'tvTest'", TextView.class);
        // The test tile has no fragment field, so viewTest is its only holder.
        view = Utils.findRequiredView(source, R.id.layout_explore_test, "method 'onLayoutClick'");
        viewTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLayoutClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExploreFragment target = this.target;
        // Clearing a second time is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Dropping the target before the cleanup means any later call fails at the check above.
        this.target = null;

        target.layoutScan = null;
        target.layoutAction = null;
        target.layoutSport = null;
        target.layoutSquare = null;
        target.layoutBusi = null;
        target.tvTest = null;

        // Removing each listener cuts the link from the views back to the fragment held by the
        // anonymous listeners.
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewSport.setOnClickListener(null);
        viewSport = null;
        viewSquare.setOnClickListener(null);
        viewSquare = null;
        viewBusiness.setOnClickListener(null);
        viewBusiness = null;
        viewTest.setOnClickListener(null);
        viewTest = null;
    }
}
