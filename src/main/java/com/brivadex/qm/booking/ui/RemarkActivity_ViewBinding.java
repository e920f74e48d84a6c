/*
 * Finds RemarkActivity's remark field and counter under the activity's window and assigns them to
 * its fields. unbind nulls both and throws if it is called twice. No listeners are set here,
 * because RemarkActivity adds its own in initView.
 */
package com.brivadex.qm.booking.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivadex.qm.R;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    public RemarkActivity_ViewBinding(RemarkActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
        this.target = target;

        target.etvContent = Utils.findRequiredViewAsType(source, R.id.etv_remark_content, "field 'etvContent'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_remark_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etvContent = null;
        target.tvCount = null;
    }
}
