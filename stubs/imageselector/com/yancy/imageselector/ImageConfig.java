// Stand-in for yancy imageselector's ImageConfig: the picker settings; only the selection size matters here.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final int maxSize;

    private ImageConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private boolean mutiSelect;
        private int maxSize = 9;

        public Builder(ImageLoader loader) {
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        /**
         * The preselected paths are dropped, so the picker never opens with them ticked, unlike
         * the library.
         */
        public Builder pathList(ArrayList<String> pathList) {
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(mutiSelect ? maxSize : 1);
        }
    }
}
