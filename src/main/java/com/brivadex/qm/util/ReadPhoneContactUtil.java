/*
 * Queries the phone-number rows of the contacts provider, normalises each number, keeps the first
 * row seen for each number, builds a bean with name, MD5 and initial, and returns the list sorted
 * by PinyinComparator.
 */
package com.brivadex.qm.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.brivadex.qm.message.chat.main.bean.PhoneContactsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the phone book: one entry per distinct number, with the number's MD5 (of the digits only, a leading +86
 * dropped) and the upper-case initial of the name ("#" when the name does not start with a letter or a Chinese
 * character), sorted by PinyinComparator.
 */
public class ReadPhoneContactUtil {
    /**
     * Only its content resolver is used.
     */
    Context mContext;

    public ReadPhoneContactUtil(Context context) {
        this.mContext = context;
    }

    public List<PhoneContactsBean> loadPhoneContacts() {
        List<PhoneContactsBean> list = new ArrayList<>();
        // Holds normalised numbers, so formats that differ in spaces, dashes or +86 count as the
        // same number.
        Set<String> seen = new LinkedHashSet<>();
        ContentResolver resolver = mContext.getContentResolver();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on both normal and exceptional exit.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                null)) {
            // The provider gave no cursor, so the empty list is returned.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = normalize(cursor.getString(1));
                // add returns false for a repeated number, so later rows with it are skipped and
                // the first row's name wins, in provider order since no sort order is given.
                if (TextUtils.isEmpty(phone) || !seen.add(phone)) {
                    continue;
                }
                PhoneContactsBean bean = new PhoneContactsBean();
                // A contact without a display name shows its number, and its initial is then taken
                // from that number.
                bean.setName(TextUtils.isEmpty(name) ? phone : name);
                bean.setTelPhone(phone);
                bean.setPhoneMd5(MD5Util.MD5(phone));
                bean.setPinyin(initialOf(bean.getName()));
                list.add(bean);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        Collections.sort(list, new PinyinComparator());
        return list;
    }

    static String normalize(String number) {
        if (number == null) {
            return null;
        }
        // Keeps only digits and '+': "+86 138-0013-8000" becomes "+8613800138000", then
        // "13800138000".
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        }
        // Any other '+' is dropped, so "+1 555" becomes "1555".
        return digits.replace("+", "");
    }

    /**
     * Anything outside 'A'..'Z' is grouped under "#".
     */
    static String initialOf(String name) {
        char c = PinYinUtil.getHeadChar(name);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** By initial, "#" after every letter; then by name. */
    public static class PinyinComparator implements Comparator<PhoneContactsBean> {
        /**
         * Initials compare alphabetically with "#" and null last, so A < B < Z < #; equal initials
         * fall back to String.compareTo on names, which orders by UTF-16 code unit, not by pinyin.
         */
        @Override
        public int compare(PhoneContactsBean o1, PhoneContactsBean o2) {
            String p1 = o1.getPinyin() == null ? "#" : o1.getPinyin();
            String p2 = o2.getPinyin() == null ? "#" : o2.getPinyin();
            if (!p1.equals(p2)) {
                if ("#".equals(p1)) {
                    return 1;
                }
                if ("#".equals(p2)) {
                    return -1;
                }
                return p1.compareTo(p2);
            }
            String n1 = o1.getName() == null ? "" : o1.getName();
            String n2 = o2.getName() == null ? "" : o2.getName();
            return n1.compareTo(n2);
        }
    }
}
