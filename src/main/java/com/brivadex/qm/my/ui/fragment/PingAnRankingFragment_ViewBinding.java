/*
 * Binds the ranking list's RecyclerView into PingAnRankingFragment from a given root view, and
 * clears it again in unbind. A second unbind throws.
 */
package com.brivadex.qm.my.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class PingAnRankingFragment_ViewBinding implements Unbinder {
    private PingAnRankingFragment target;

    public PingAnRankingFragment_ViewBinding(PingAnRankingFragment target, View source) {
        this.target = target;

        // Looks up recyclerview_pingan_ranking, which is a different id from PingAnRankFragment's,
        // and fails with this description if it is missing or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_pingan_ranking, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PingAnRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
