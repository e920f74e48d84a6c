package cn.obdavio.sdk.wiiauth.util.dkble;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;

import cn.obdavio.sdk.wiiauth.R;

/**
 * The text block of a second-generation ID card (UCS-2 little endian, fixed fields: name 30 bytes, sex 2,
 * nation 4, birth date 16, address 70, ID number 36, issuing office 30, valid from 16, valid to 16) and the
 * card photo once decoded. The screens name some fields twice: fullName is name, idStartDate is startDate,
 * idEndDate is endDate.
 */
public class IdCardInfo {
    public String name;
    public String fullName;
    public String sex;
    public String nation;
    public String birthDate;
    public String address;
    public String idNum;
    public String department;
    public String startDate;
    public String idStartDate;
    public String endDate;
    public String idEndDate;
    public Bitmap photo;

    public IdCardInfo(byte[] text, Context context) {
        int[] offset = {0};
        name = field(text, offset, 30);
        String sexCode = field(text, offset, 2);
        String nationCode = field(text, offset, 4);
        birthDate = field(text, offset, 16);
        address = field(text, offset, 70);
        idNum = field(text, offset, 36);
        department = field(text, offset, 30);
        startDate = field(text, offset, 16);
        endDate = field(text, offset, 16);
        fullName = name;
        idStartDate = startDate;
        idEndDate = endDate;
        sex = "1".equals(sexCode) ? "男" : "2".equals(sexCode) ? "女" : "未知";
        String[] nations = context.getResources().getStringArray(R.array.wa_nations);
        int index;
        try {
            index = Integer.parseInt(nationCode) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        nation = index >= 0 && index < nations.length ? nations[index] : nationCode;
    }

    private static String field(byte[] text, int[] offset, int length) {
        int start = Math.min(offset[0], text.length);
        int end = Math.min(start + length, text.length);
        offset[0] += length;
        return new String(text, start, end - start, StandardCharsets.UTF_16LE).trim();
    }

    @Override
    public String toString() {
        return "IdCardInfo{name=" + name + ", sex=" + sex + ", nation=" + nation + ", birthDate=" + birthDate
                + ", address=" + address + ", idNum=" + idNum + ", department=" + department
                + ", startDate=" + startDate + ", endDate=" + endDate + ", photo=" + (photo != null) + "}";
    }
}
