/*
 * Tests PhoneContactsActivity against the PhoneBook provider registered in setUp. The test
 * confirms the first-visit dialog and starts the upload. It then waits until both contacts are
 * listed and the MD5s of their normalized numbers appear in Backend's "message" state. A matched
 * contact shows an add button, and the other an invite button that opens the share window with the
 * invite title.
 */
package com.brivadex.qm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.main.activity.PhoneContactsActivity;
import com.brivadex.qm.preference.PreferencesNoClear;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.brivadex.qm.util.MD5Util;
import com.brivadex.qm.window.activity.ShareActivityWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;

/** The phone book is read, its numbers' MD5s uploaded, registered users offered as friends, others invited. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        ImTesting.freshLogin(AppSession.USER_ID);
        // Registering PhoneBook under ContactsContract.AUTHORITY means every contacts query the
        // screen makes is answered by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void matchedContactOffersAddAndTheOtherAnInvite() throws Exception {
        PhoneContactsActivity screen = Robolectric.buildActivity(PhoneContactsActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_sure).performClick();   // the first visit asks first
        screen.findViewById(R.id.tv_phone_contact_upload).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerview_contacts_phone);
        // The wait covers the adapter being set, both rows and the upload at once. "139 0000 0009"
        // must be hashed as "13900000009", with the spaces dropped before MD5.
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && Backend.state("message").contains(MD5Util.MD5("13900000009")), 10000);
        // "+86 138-0000-0002" is uploaded as the MD5 of "13800000002", so both the +86 prefix and
        // the dashes are removed.
        assertTrue(Backend.state("message").contains(MD5Util.MD5("13800000002")));
        assertTrue(PreferencesNoClear.isFirstUploadContacts());

        // Anna comes first even though the provider returns Zed first, and her label is the name
        // followed by the normalized number in parentheses.
        View anna = row(list, 0);
        assertEquals("Anna (13800000002)", ((TextView) anna.findViewById(R.id.tv_item_phone_contact_name)).getText().toString());
        // Anna's number belongs to a registered user, so her row offers add and hides invite.
        assertEquals(View.VISIBLE, anna.findViewById(R.id.tv_item_phone_contact_add).getVisibility());
        assertEquals(View.GONE, anna.findViewById(R.id.tv_item_phone_contact_invite).getVisibility());
        View zed = row(list, 1);
        assertEquals(View.VISIBLE, zed.findViewById(R.id.tv_item_phone_contact_invite).getVisibility());

        // mallActGoodsList is private, so reflection polls it until the screen has filled it, and
        // only then is the invite clicked.
        Field goods = PhoneContactsActivity.class.getDeclaredField("mallActGoodsList");
        goods.setAccessible(true);
        Loop.until(() -> {
            try {
                return goods.get(screen) != null;
            } catch (IllegalAccessException e) {
                // setAccessible(true) was already called; the checked exception is wrapped only
                // because the lambda cannot throw it.
                throw new IllegalStateException(e);
            }
        }, 10000);
        zed.findViewById(R.id.tv_item_phone_contact_invite).performClick();
        Intent share = ImTesting.started(screen, ShareActivityWindow.class);
        // The share window receives its content as a HashMap under "ShareMap", and its "Title"
        // must be the invite string.
        HashMap<?, ?> map = (HashMap<?, ?>) share.getSerializableExtra("ShareMap");
        assertEquals(screen.getString(R.string.share_invite_you_to_free_gif), map.get("Title"));
    }

    /** The device's phone book: two numbers, one of them a registered user's. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true reports that the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor takes the caller's projection, so each row assumes two columns, name
            // then number; a projection of any other length makes addRow throw
            // IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Zed", "139 0000 0009"});
            cursor.addRow(new Object[]{"Anna", "+86 138-0000-0002"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query supplies data; the other operations return null or 0 and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Row views are built by creating a holder of view type 0 and binding it at the position, so
     * no layout pass is needed.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
