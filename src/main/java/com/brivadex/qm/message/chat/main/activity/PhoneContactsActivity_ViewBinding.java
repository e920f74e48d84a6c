/*
 * Binds PhoneContactsActivity's views in the form ButterKnife generates: each annotated view is
 * looked up in the given root and assigned to the matching field, and the upload button's clicks
 * are routed to onClick through a debouncing listener. unbind reverses all of this and can run
 * only once.
 */
package com.brivadex.qm.message.chat.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivadex.qm.R;
import com.brivadex.qm.widget.SideLetterBar;

public class PhoneContactsActivity_ViewBinding implements Unbinder {
    private PhoneContactsActivity target;

    private View view7f090c82;

    /**
     * Uses the window's decor view as the root, so the content view must already be set before
     * this binding is built.
     */
    public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneContactsActivity_ViewBinding(final PhoneContactsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // field name is included in the message.
        target.rlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_phone_contact_search, "field 'rlayoutTitle'", RelativeLayout.class);
        target.etvSearch = Utils.findRequiredViewAsType(source, R.id.etv_phone_contact_search, "field 'etvSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts_phone, "field 'recyclerView'", RecyclerView.class);
        target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_phone_contact_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
        target.tvOverlay = Utils.findRequiredViewAsType(source, R.id.tv_phone_contact_letter_overlay, "field 'tvOverlay'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_contact_title, "field 'tvTitle'", TextView.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main_phone_contact, "field 'layoutMain'", LinearLayout.class);
        target.layoutContacts = Utils.findRequiredViewAsType(source, R.id.layout_phone_contact, "field 'layoutContacts'", LinearLayout.class);
        target.layoutPart = Utils.findRequiredViewAsType(source, R.id.layout_part_phone_contact, "field 'layoutPart'", LinearLayout.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_contact_number, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_contact_upload, "method 'onClick'");
        // Kept so that unbind can detach the click listener from this view.
        view7f090c82 = view;
        // The debouncing listener drops clicks until its reset runs on the main thread, so a quick
        // double tap produces one onClick and one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneContactsActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // anything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlayoutTitle = null;
        target.etvSearch = null;
        target.recyclerView = null;
        target.sideLetterBar = null;
        target.tvOverlay = null;
        target.tvTitle = null;
        target.layoutMain = null;
        target.layoutContacts = null;
        target.layoutPart = null;
        target.tvPhoneNum = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous class.
        view7f090c82.setOnClickListener(null);
        view7f090c82 = null;
    }
}
