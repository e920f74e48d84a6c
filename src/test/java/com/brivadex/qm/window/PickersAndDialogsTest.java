package com.brivadex.qm.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;
import com.brivadex.qm.util.DateTiemUtil;
import com.brivadex.qm.window.dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Job 4: the pickers and the tip dialog open with their callers' data and hand the choice back. */
@RunWith(RobolectricTestRunner.class)
public class PickersAndDialogsTest {

    private AppCompatActivity host;

    /** Lets ButterKnife's click debouncing re-enable clicks (it posts to the main looper). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        idle();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
    }

    /** The window's inflated layout (BaseWindow.parent). */
    private static View content(BaseWindow window) {
        try {
            Field field = BaseWindow.class.getDeclaredField("parent");
            field.setAccessible(true);
            return (View) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private View root() {
        return host.getWindow().getDecorView();
    }

    @Test
    public void selectStrWindowHandsBackTheChosenDay() {
        // As SceneManaActivity does: the seven day labels, the picked index maps back to the request day.
        SelectStrWindow window = new SelectStrWindow(host);
        AtomicReference<String> picked = new AtomicReference<>();
        AtomicReference<Integer> index = new AtomicReference<>();
        window.setOnSelectStrListener((selected, position) -> {
            picked.set(selected);
            index.set(position);
        });
        window.setData(DateTiemUtil.getSevendate());
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        window.pickerScrollView.setSelected(2);

        content(window).findViewById(R.id.tv_wind_select_str_sure).performClick();

        idle();

        assertEquals(DateTiemUtil.getSevendate().get(2), picked.get());
        assertEquals(Integer.valueOf(2), index.get());
        assertFalse(window.isShowing());
    }

    @Test
    public void selectPickerStrWindowCancelHandsNothingBack() {
        SelectPickerStrWindow window = new SelectPickerStrWindow(host);
        AtomicReference<String> picked = new AtomicReference<>();
        window.setOnItemSelectListener((selData, selPos) -> picked.set(selData));
        window.setData(Arrays.asList("羽毛球", "篮球", "游泳"));
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);

        content(window).findViewById(R.id.tv_picker_select_cancel).performClick();

        idle();
        assertNull(picked.get());
        assertFalse(window.isShowing());

        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        content(window).findViewById(R.id.tv_picker_select_sure).performClick();
        idle();
        assertEquals("羽毛球", picked.get());
    }

    @Test
    public void dayPickerLimitsTheCurrentYearToTheCurrentMonth() {
        DayPickerWindow window = new DayPickerWindow(host);
        int[] chosen = new int[2];
        window.setOnDayPickerSelectListener((year, month) -> {
            chosen[0] = year;
            chosen[1] = month;
        });
        window.showLocation(root(), Gravity.BOTTOM, 0, 0);
        NumberPicker years = content(window).findViewById(R.id.numberp_select_year);
        NumberPicker months = content(window).findViewById(R.id.numberp_select_day);
        int thisYear = DateTiemUtil.getCurrentYear();
        assertEquals(thisYear, years.getValue());
        assertEquals(DateTiemUtil.getCurrentMonth() + 1, months.getMaxValue());
        assertEquals(thisYear - 3, years.getMinValue());

        content(window).findViewById(R.id.tv_win_select_day_sure).performClick();

        idle();
        assertEquals(thisYear, chosen[0]);
        assertEquals(DateTiemUtil.getCurrentMonth() + 1, chosen[1]);
    }

    @Test
    public void tipDialogSureAndCancelReachTheirHandlers() {
        TipDialog dialog = new TipDialog(host, "确定删除该地址？", "删除", "再想想");
        AtomicReference<TipDialog> sure = new AtomicReference<>();
        boolean[] cancelled = new boolean[1];
        dialog.setOnTipDialogClick(sure::set);
        dialog.setOnTipDialogCancelClick(() -> cancelled[0] = true);
        dialog.show();
        assertEquals("确定删除该地址？", ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_tip_content)).getText().toString());
        assertEquals("删除", ((android.widget.TextView) dialog.findViewById(R.id.btn_tip_sure)).getText().toString());

        dialog.findViewById(R.id.btn_tip_cancel).performClick();

        idle();
        assertTrue(cancelled[0]);
        assertNull(sure.get());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.btn_tip_sure).performClick();
        idle();
        assertEquals(dialog, sure.get());
    }

    @Test
    public void warnTipDialogHasOnlyTheSureButton() {
        TipDialog dialog = new TipDialog(host, true, "余额不足");
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_tip_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.view_dialog_tip_line).getVisibility());
    }
}
