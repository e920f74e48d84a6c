/*
 * Robolectric tests that host PinganFragment in a bare AppCompatActivity and check the video grid,
 * the article list, the swipe player, search and the reading history by the texts those screens
 * show. Each test waits on the local Backend and the main looper through Loop. It also reads
 * Backend.state to confirm what the app sent. Before each test, setUp resets the Backend, logs a
 * user in and empties the static video lists and search string that the fragments and
 * SearchActivity keep across activities, so lists filled by an earlier test do not carry into the
 * next. The helpers texts, shows, page and row find views the way a user would reach them.
 */
package com.brivadex.qm.pingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.R;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.pingan.model.ReadModel;
import com.brivadex.qm.pingan.view.ReadDataView;
import com.brivadex.qm.pingan.ui.HistoryActivity;
import com.brivadex.qm.pingan.ui.SearchActivity;
import com.brivadex.qm.pingan.ui.VideoActivity;
import com.brivadex.qm.pingan.ui.VideoOneActivity;
import com.brivadex.qm.pingan.ui.fragment.ArticleFragment;
import com.brivadex.qm.pingan.ui.fragment.VideoFragment;
import com.brivadex.qm.pingan.ui.fragment.VideoResultFragment;
import com.brivadex.qm.preference.PreferenceConfig;
import com.brivadex.qm.testing.AppSession;
import com.brivadex.qm.testing.Backend;
import com.brivadex.qm.testing.Loop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The pingan tab: the video and article feeds, the swipe player, search and the reading history.
 */
@RunWith(RobolectricTestRunner.class)
public class PinganJobsTest {

    @Before
    public void setUp() {
        // The Backend is started before reset clears its stored data, so every test begins on the
        // same known feed, search and history content.
        Backend.start();
        Backend.reset();
        AppSession.loginAsUser();
        // These lists are static, so they outlive any activity or fragment; replacing them makes
        // each size check count only what the current test loaded.
        VideoFragment.videoList = new ArrayList<>();
        VideoResultFragment.videoList = new ArrayList<>();
        SearchActivity.searchString = "";
    }

    /**
     * Walks the tree depth-first and collects, in child order, the text of every TextView whose
     * own visibility is VISIBLE; ViewGroups are descended into whatever their visibility, so only
     * the TextView's own flag decides.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Matches whole texts only: a label that merely contains the text does not count.
     */
    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /**
     * Looks only among fragments already attached to the pager's child FragmentManager and returns
     * the first of the given type; a missing page fails the test with an AssertionError naming the
     * type.
     */
    private static androidx.fragment.app.Fragment page(PinganFragment pingan, Class<?> type) {
        for (androidx.fragment.app.Fragment f : pingan.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at position, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and the looper idled first; without that, the call on the next line
        // would fail for a row off screen.
        list.scrollToPosition(position);
        Loop.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AppCompatActivity hostPingan(PinganFragment fragment) {
        // setup() drives the activity to resumed, and commitNow attaches the fragment at once into
        // the content frame, so its views and pager exist when this returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void videoFeedShowsTwoColumnsPagesAndRefreshes() {
        PinganFragment pingan = new PinganFragment();
        AppCompatActivity host = hostPingan(pingan);
        // Ten is one full first page of the feed.
        Loop.until(() -> VideoFragment.videoList.size() == 10, 8000);
        assertEquals(0, pingan.viewPager.getCurrentItem());
        // newest first, two videos a row below the banner: the first row holds v012 and v011
        RecyclerView grid = host.findViewById(R.id.recyclerview_video_life);
        // One banner row at position 0 plus 10 videos two to a row gives 1 + 10 / 2 = 6 items.
        assertEquals(6, grid.getAdapter().getItemCount());
        // Position 1 is the first row of videos, right after the banner.
        List<String> firstRow = texts(row(grid, 1));
        assertTrue(firstRow.contains("邻里守望互助") && firstRow.contains("暴雨天出行提示"));
        assertEquals(10, VideoFragment.videoList.size());
        // the reading settings were stored for the player and the share texts
        Loop.until(() -> PreferenceConfig.getReadSetting().getShareReward() == 10, 3000);

        VideoFragment videos = (VideoFragment) page(pingan, VideoFragment.class);
        // The second page brings 2 more videos, taking the shared list from 10 to 12.
        videos.onLoadMore();
        Loop.until(() -> VideoFragment.videoList.size() == 12, 5000);
        videos.onLoadMore(); // last page reached: nothing more is asked for
        // The pause gives any request time to land, so the unchanged size of 12 shows that none
        // was sent.
        Loop.idleFor(300);
        assertEquals(12, VideoFragment.videoList.size());

        // A refresh replaces the list with the first page again, so 12 drops back to 10.
        videos.onRefresh();
        Loop.until(() -> VideoFragment.videoList.size() == 10, 5000);
    }

    @Test
    public void articleFeedIsThePingansSecondPage() {
        PinganFragment pingan = new PinganFragment();
        AppCompatActivity host = hostPingan(pingan);
        // The article page is reached only by switching the pager, so its list and adapter may not
        // exist yet; the wait below checks both for null before counting.
        pingan.viewPager.setCurrentItem(1);
        Loop.until(() -> {
            RecyclerView l = host.findViewById(R.id.recyclerview_article_life);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 11; // banner row + a page of 10
        }, 8000);
        ArticleFragment articles = (ArticleFragment) page(pingan, ArticleFragment.class);
        RecyclerView list = host.findViewById(R.id.recyclerview_article_life);
        assertTrue(texts(row(list, 1)).contains("见义勇为表彰大会"));
        // The next page adds 2 articles: 11 items become 13.
        articles.onLoadMore();
        Loop.until(() -> list.getAdapter().getItemCount() == 13, 5000);
        // a row with content opens the article page (uni-MP)
        assertTrue(row(list, 1).hasOnClickListeners());
    }

    @Test
    public void playerOpensFromTheFeedLikesAndCountsTheRead() {
        PinganFragment pingan = new PinganFragment();
        AppCompatActivity host = hostPingan(pingan);
        Loop.until(() -> VideoFragment.videoList.size() == 10, 8000);
        RecyclerView grid = host.findViewById(R.id.recyclerview_video_life);
        // item_layout2 is the second cell of the first row, which holds the video at index 1
        // (v011, after v012 at index 0); the started intent must carry that position.
        row(grid, 1).findViewById(R.id.item_layout2).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));

        // The player is built from the very intent the feed started, so it opens on position 1.
        ActivityController<VideoActivity> player = Robolectric.buildActivity(VideoActivity.class, started).setup();
        View root = player.get().getWindow().getDecorView();
        Loop.until(() -> shows(root, "0/5"), 8000);
        // opening a video enters it in the reading history
        Loop.until(() -> Backend.state("pingan").contains("\"infoId\": \"v011\"") || Backend.state("pingan").contains("\"infoId\":\"v011\""), 5000);

        RecyclerView pages = player.get().findViewById(R.id.recycler);
        // Page 1 of the player holds the same video at index 1 that was tapped in the feed.
        View page = row(pages, 1);
        page.findViewById(R.id.like_layout).performClick();
        // Spaces are stripped so the match holds however the state is formatted; the likes array
        // must hold exactly this one entry for user 1001.
        Loop.until(() -> Backend.state("pingan").replace(" ", "").contains("\"likes\":[{\"infoId\":\"v011\",\"userId\":\"1001\"}]"), 5000);
        // The player updates the entry in the static VideoFragment list, so the like shows there
        // too: the count goes from 11 to 12.
        assertTrue(VideoFragment.videoList.get(1).getIsLike());
        assertEquals(12, VideoFragment.videoList.get(1).getLikeCount());
        // A second tap undoes the like: the backend list empties and the count returns to 11.
        page.findViewById(R.id.like_layout).performClick();
        Loop.until(() -> Backend.state("pingan").replace(" ", "").contains("\"likes\":[]"), 5000);
        assertEquals(11, VideoFragment.videoList.get(1).getLikeCount());
    }

    @Test
    public void oneVideoFromHistoryIsLoadedById() {
        // Only an id is passed; the activity loads that single video itself, since setUp emptied
        // the shared list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoOneActivity.class).putExtra("id", "v005");
        VideoOneActivity one = Robolectric.buildActivity(VideoOneActivity.class, intent).setup().get();
        View root = one.getWindow().getDecorView();
        Loop.until(() -> shows(root, "春日公园骑行"), 8000);
        RecyclerView pages = one.findViewById(R.id.recycler);
        assertEquals(1, pages.getAdapter().getItemCount());
    }

    @Test
    public void searchShowsRecommendationsKeepsHistoryAndFindsBothKinds() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        Loop.until(() -> shows(root, "防诈骗") && shows(root, "交通安全"), 8000);

        ((EditText) search.findViewById(R.id.pingan_search_text)).setText("消防");
        // The search runs on tapping the button, not on text entry alone.
        search.findViewById(R.id.do_search).performClick();
        Loop.until(() -> shows(root, "社区消防演练实录") && shows(root, "夜市消防检查"), 8000);
        assertFalse(shows(root, "邻里守望互助"));
        // The newest term is stored at index 0 of the search history.
        assertEquals("消防", PreferenceConfig.getSearchHistory().get(0));
        // The static result list was emptied in setUp, so this count of one video belongs to this
        // search alone.
        assertEquals(1, VideoResultFragment.videoList.size());
    }

    @Test
    public void historyListsReadVideosAndArticlesOnTheirTabs() {
        // reads made through the player and the article page
        AppCompatActivity host = hostPingan(new PinganFragment());
        Loop.until(() -> VideoFragment.videoList.size() == 10, 8000);
        // The player is started directly, without a tap; position 3 counts down from v012 at index
        // 0, so it is v009 whose read must be recorded.
        Intent toPlayer = new Intent(host, VideoActivity.class).putExtra("position", 3).putExtra("currentPage", 1);
        Robolectric.buildActivity(VideoActivity.class, toPlayer).setup();
        Loop.until(() -> Backend.state("pingan").replace(" ", "").contains("\"infoId\":\"v009\""), 5000);
        // The article read is recorded through ReadModel with a view that ignores every callback,
        // so no article screen is needed.
        new ReadModel(new ReadDataView() {
            public void doReadResult(ResultBean bean) { }
            public void showLoading() { }
            public void hideLoading() { }
            public void onError() { }
        }).readInformation("a006", false);
        Loop.until(() -> Backend.state("pingan").replace(" ", "").contains("\"infoId\":\"a006\""), 5000);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        Loop.until(() -> shows(root, "垃圾分类小知识"), 8000);
        ((androidx.viewpager.widget.ViewPager) history.findViewById(R.id.viewpager_pingan)).setCurrentItem(1);
        Loop.until(() -> shows(root, "老年人防骗十问"), 8000);
    }

    @Test
    public void searchResultArticlesTakeTheLayoutOfTheirOwnType() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.pingan_search_text)).setText("安全");
        search.findViewById(R.id.do_search).performClick();
        Loop.until(() -> shows(root, "食品安全抽检通报") && shows(root, "电动车充电安全"), 8000);
        // the first article found is a big one (type 1), the next a small one (type 0)
        RecyclerView list = search.findViewById(R.id.recyclerview_article_life);
        // A big article's image spans the full row width, while a small one's image is narrower.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row(list, 0).findViewById(R.id.image).getLayoutParams().width);
        assertTrue(row(list, 1).findViewById(R.id.image).getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Test
    public void articleFeedStillLoadsMoreAfterARefreshThatFailed() throws Exception {
        PinganFragment pingan = new PinganFragment();
        AppCompatActivity host = hostPingan(pingan);
        pingan.viewPager.setCurrentItem(1);
        Loop.until(() -> {
            RecyclerView l = host.findViewById(R.id.recyclerview_article_life);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 11;
        }, 8000);
        ArticleFragment articles = (ArticleFragment) page(pingan, ArticleFragment.class);
        RecyclerView list = host.findViewById(R.id.recyclerview_article_life);
        // a refresh while the backend cannot be reached
        String baseUrl = DemoCache.getHttpBaseUrl();
        int closedPort;
        // Binding port 0 lets the system pick a free port; the socket closes at the end of the try
        // block, so nothing listens there and connections to it are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        DemoCache.setHttpBaseUrl("http://127.0.0.1:" + closedPort + "/");
        // The finally block puts the real base URL back even if onRefresh throws, so later calls
        // reach the Backend again.
        try {
            articles.onRefresh();
        } finally {
            DemoCache.setHttpBaseUrl(baseUrl);
        }
        // The pause lets the failed refresh finish before paging is tried.
        Loop.idleFor(1500);
        // the network is back: the next page still loads
        articles.onLoadMore();
        // Reaching 13 shows that the failed refresh left the page count intact, so load-more still
        // fetches the second page.
        Loop.until(() -> list.getAdapter().getItemCount() == 13, 5000);
    }

    @Test
    public void searchAfterTheScreenIsRecreatedShowsTheNewResults() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.pingan_search_text)).setText("消防");
        controller.get().findViewById(R.id.do_search).performClick();
        Loop.until(() -> shows(controller.get().getWindow().getDecorView(), "社区消防演练实录"), 8000);

        // recreate destroys the activity and builds a new instance, so every view below is looked
        // up again through controller.get().
        controller.recreate(); // e.g. the phone is turned
        SearchActivity search = controller.get();
        View root = search.getWindow().getDecorView();
        // The new instance must show the results of the search made before it was recreated.
        Loop.until(() -> shows(root, "社区消防演练实录") && shows(root, "夜市消防检查"), 8000);
        ((EditText) search.findViewById(R.id.pingan_search_text)).setText("安全");
        search.findViewById(R.id.do_search).performClick();
        Loop.until(() -> shows(root, "夜跑安全指南") && shows(root, "电动车充电安全"), 8000);
        // A new search on the recreated screen must replace the earlier results, not add to them.
        assertFalse(shows(root, "社区消防演练实录"));
        assertFalse(shows(root, "夜市消防检查"));
    }
}
