// Stand-in for the DCloud uni-MP SDK's DCSDKInitConfig (io.dcloud.feature.sdk): the SDK's start-up settings.
package io.dcloud.feature.sdk;

import java.util.List;

/**
 * Settings are only stored: the DCUniMPSDK stub's initialize ignores this config, so none takes
 * effect.
 */
public class DCSDKInitConfig {
    boolean capsule;
    boolean enableBackground;
    String menuDefFontSize;
    String menuDefFontColor;
    String menuDefFontWeight;
    List<MenuActionSheetItem> menuActionSheetItems;

    public static class Builder {
        private final DCSDKInitConfig config = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            config.capsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enable) {
            config.enableBackground = enable;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            config.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            config.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            config.menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            config.menuActionSheetItems = items;
            return this;
        }

        public DCSDKInitConfig build() {
            return config;
        }
    }
}
