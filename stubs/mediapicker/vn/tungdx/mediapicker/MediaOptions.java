// Stand-in for tungdx mediapicker's MediaOptions: what the picker may return.
package vn.tungdx.mediapicker;

import java.io.Serializable;

public class MediaOptions implements Serializable {
    public final boolean multiVideo;

    private MediaOptions(boolean multiVideo) {
        this.multiVideo = multiVideo;
    }

    public static class Builder {
        private boolean multiVideo;

        /** Videos are all this picker offers. */
        public Builder selectVideo() {
            return this;
        }

        public Builder canSelectMultiVideo(boolean multiVideo) {
            this.multiVideo = multiVideo;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(multiVideo);
        }
    }
}
