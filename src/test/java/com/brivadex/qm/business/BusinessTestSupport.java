package com.brivadex.qm.business;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Small helpers shared by the business and explore tests. */
public final class BusinessTestSupport {
    private BusinessTestSupport() {
    }

    public static void merchant() {
        AppSession.enableClicks();
        Backend.start();
        Backend.reset();
        AppSession.loginAsMerchant();
    }

    public static void user() {
        AppSession.enableClicks();
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
    }


    /** A tap, then the main looper runs what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** state['business'] of the backend stand-in. */
    public static JsonObject state() {
        return new JsonParser().parse(Backend.state("business")).getAsJsonObject();
    }

    public static JsonObject find(String list, String id) {
        JsonArray rows = state().getAsJsonArray(list);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.has("id") && id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    public static String field(String list, String id, String name) {
        JsonObject row = find(list, id);
        assertNotNull(list + " " + id, row);
        return row.get(name).isJsonNull() ? null : row.get(name).getAsString();
    }

    /** The list on a pager's page, that page picked as a user picks its tab. */
    public static RecyclerView pageList(AppCompatActivity screen, int pager, int index, Class<?> page, int list) {
        ((ViewPager) screen.findViewById(pager)).setCurrentItem(index);
        Loop.idleFor(300);
        Fragment fragment = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == page).findFirst().get();
        return fragment.getView().findViewById(list);
    }

    /** Lays the list out and returns the item view at position, waiting until the adapter has it. */
    public static View row(RecyclerView list, int position) {
        Loop.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 5000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the app showed this toast (Umeng's SDK may add its own from its start-up thread at any time). */
    public static boolean showedToast(String text) {
        return ShadowToast.showedToast(text);
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
