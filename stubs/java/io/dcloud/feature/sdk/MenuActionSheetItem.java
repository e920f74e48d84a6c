// Stand-in for the DCloud uni-MP SDK's MenuActionSheetItem (io.dcloud.feature.sdk): an item of the capsule menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public final String title;
    public final String key;

    public MenuActionSheetItem(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
