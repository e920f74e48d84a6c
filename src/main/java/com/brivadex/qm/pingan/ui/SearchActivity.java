/*
 * Hosts a search box above one container that shows either the search-item fragment or the result
 * fragment. initView picks the starting fragment, seeding a search from the "SearchVideoContent"
 * extra when present, and sends both the Enter key and the search button to doSearch. doSearch
 * stores the key in the static searchString and in saved history, switches the container to the
 * result fragment and hides the keyboard. Fragments are looked up by tag so that a recreated
 * activity reuses those the manager restored.
 */
package com.brivadex.qm.pingan.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brivadex.qm.R;
import com.brivadex.qm.pingan.ui.fragment.SearchItemFragment;
import com.brivadex.qm.pingan.ui.fragment.SearchResultFragment;
import com.brivadex.qm.preference.PreferenceConfig;

public class SearchActivity extends AppCompatActivity {

    private final String FRAGMENT_SEARCH_ITEM = "FRAGMENT_SEARCH_ITEM";
    private final String FRAGMENT_SEARCH_RESULT = "FRAGMENT_SEARCH_RESULT";

    private SearchItemFragment searchItemFragment;
    private SearchResultFragment searchResultFragment;

    private EditText searchTextView;
    /**
     * Being static, the last key outlives this activity instance and is visible to any code
     * reading SearchActivity.searchString.
     */
    public static String searchString = "";

    private FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.img_title_back).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {

        // This stays null when the intent carries no search extra.
        String fsearchstring = null;

        if (getIntent().hasExtra("SearchVideoContent")) {
            fsearchstring = getIntent().getStringExtra("SearchVideoContent");
        }

        searchTextView = findViewById(R.id.pingan_search_text);
        searchTextView.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            // Only the key-down half of Enter starts a search, so one press searches once;
            // returning true consumes that event.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                doSearch(searchTextView.getText().toString());
                return true;
            }
            return false;
        });

        findViewById(R.id.do_search).setOnClickListener(v -> {
            doSearch(searchTextView.getText().toString());
        });

        fragmentManager = getSupportFragmentManager();

        // After recreation, restored fragments are found under these tags; a new instance is made
        // only when none exists.
        searchItemFragment = (SearchItemFragment) fragmentManager.findFragmentByTag(FRAGMENT_SEARCH_ITEM);
        if (searchItemFragment == null) {
            searchItemFragment = new SearchItemFragment();
        }
        searchResultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag(FRAGMENT_SEARCH_RESULT);
        if (searchResultFragment == null) {
            searchResultFragment = new SearchResultFragment();
        }

        if (fragmentManager.findFragmentById(R.id.frame_layout) != null) {
            // After recreation the container already holds the restored fragment.
        } else if (!StringUtil.isEmpty(fsearchstring)) {
            // The result fragment is added before doSearch, so a preset query opens straight onto
            // results.
            fragmentManager.beginTransaction().add(R.id.frame_layout, searchResultFragment, FRAGMENT_SEARCH_RESULT).commit();
            doSearch(fsearchstring);
        } else {
            fragmentManager.beginTransaction().add(R.id.frame_layout, searchItemFragment, FRAGMENT_SEARCH_ITEM).commit();
        }
    }

    public void doSearch(String key) {
        searchString = key;
        searchTextView.setText(key);
        // Moves the cursor to the end of the text just set.
        Selection.setSelection(searchTextView.getText(), searchTextView.length());

        // doSearch does not check for an empty key; saveSearchHistory ignores an empty one.
        PreferenceConfig.saveSearchHistory(key);

        // This swaps out whichever fragment the container holds, and the FRAGMENT_SEARCH_RESULT
        // tag keeps the result fragment findable.
        fragmentManager.beginTransaction().replace(R.id.frame_layout, searchResultFragment, FRAGMENT_SEARCH_RESULT).commit();

        // commit() runs asynchronously, so a fragment added by this transaction is not visible yet
        // and is skipped; only a result fragment already on screen is asked to search directly,
        // while searchString holds the key in both cases.
        if (searchResultFragment.isVisible()) {
            searchResultFragment.doSearch(key);
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token targets this window no matter which view has focus, and flag
            // 0 requests no special hide mode.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
