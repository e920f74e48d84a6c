/*
 * Loads sticker definitions from an XML asset with a SAX parser, grouping each Emoticon's ID and
 * Tag under the Title of the most recent Catalog element into StickEntry objects. Results are kept
 * in a static list, so once it is non-empty later calls hand back the cached list without parsing.
 * startLoad stores the caller's handler in a static field that endDocument reads. Because
 * Xml.parse runs synchronously, the handler fires before startLoad clears that field.
 */
package com.netease.nim.uikit.business.utils;

import android.content.Context;
import android.util.Xml;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StickEntryUtil {

    public interface OnLoadStickEntryHandler {

        void completeLoad(List<StickEntry> stickEntryList);
    }

    /**
     * * 获取表情包List
     **/
    static List<StickEntry> stickerList;
    /**
     * Holds the callback only during one startLoad call; it is reset to null when the call
     * finishes, whether the list came from the cache or from parsing.
     */
    static OnLoadStickEntryHandler mHandler;

    /**
     * 开始对表情包解析
     **/
    public static void startLoad(Context context, final OnLoadStickEntryHandler handler) {
        mHandler = handler;
        // A non-empty cached list skips parsing; a null or empty list triggers a fresh parse of
        // the asset.
        if (stickerList != null && !stickerList.isEmpty()) {
            if (mHandler != null) {
                mHandler.completeLoad(stickerList);
            }
            mHandler = null;
            return;
        }
        final String tplString = "sticker/emoji_st.xml";
        load(context, tplString);
        mHandler = null;
    }

    private static final void load(Context context, String template) {
        EntryLoader loader = new EntryLoader();
        loader.load(context, template);
    }

    private static class EntryLoader extends DefaultHandler {

        /**
         * Tracks the Title of the last Catalog element seen; Emoticon elements before any Catalog
         * use the empty string.
         */
        private String catalog = "";

        void load(Context context, String template) {
            InputStream is = null;
            try {
                is = context.getAssets().open(template);
                // The loader itself is passed as the content handler, so its startElement and
                // endDocument receive the SAX events; IO and parse exceptions are printed and not
                // rethrown, so startLoad returns normally either way.
                Xml.parse(is, Xml.Encoding.UTF_8, EntryLoader.this);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void startElement(String uri, String localName, String qname, Attributes attributes) throws SAXException {
            if (stickerList == null) {
                stickerList = new ArrayList<>();
            }
            if (localName.equals("Catalog")) {
                catalog = attributes.getValue(uri, "Title");
            } else if (localName.equals("Emoticon")) {
                String id = attributes.getValue(uri, "ID");
                String tag = attributes.getValue(uri, "Tag");
                Map<String, String> tagMap = null;
                // Linear search for an existing entry with the current catalog. For Catalog "a"
                // followed by Emoticons 1 and 2, the first creates an entry with map {1: tag1},
                // and the second finds that entry and adds 2, giving one entry. An entry with an
                // empty catalog never matches, so each emoticon outside a titled catalog gets its
                // own entry.
                int size = stickerList == null ? 0 : stickerList.size();
                for (int i = 0; i < size; i++) {
                    StickEntry stickEntry = stickerList.get(i);
                    if (stickEntry != null && !StringUtil.isEmpty(stickEntry.getCatalog()) && stickEntry.getCatalog().equals(catalog)) {
                        tagMap = stickEntry.getTagMap();
                        break;
                    }
                }
                if (tagMap != null) {
                    // A repeated ID within one catalog overwrites the earlier tag.
                    tagMap.put(id, tag);
                } else {
                    tagMap = new HashMap<>();
                    tagMap.put(id, tag);
                    StickEntry stickEntry = new StickEntry(catalog, tagMap);
                    stickerList.add(stickEntry);
                }
            }
        }

        @Override
        public void endDocument() throws SAXException {
            // Runs once after parsing finishes, so the handler gets the complete list.
            if (mHandler != null) {
                mHandler.completeLoad(stickerList);
            }
        }
    }

    /**
     * Pairs one catalog title with the map of emoticon IDs to tags built during parsing; the
     * getter returns the stored map itself, so changes to it alter the cached list.
     */
    public static class StickEntry {
        // 类目
        String catalog;
        // key:id; value:tag
        Map<String, String> tagMap;

        StickEntry(String catalog, Map<String, String> tagMap) {
            this.catalog = catalog;
            this.tagMap = tagMap;
        }

        public String getCatalog() {
            return catalog;
        }

        public Map<String, String> getTagMap() {
            return tagMap;
        }
    }

}
