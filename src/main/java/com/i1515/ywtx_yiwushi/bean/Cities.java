/*
 * Response for region choices. Content holds grouped common regions and a list of hot regions,
 * each hot region giving only a fatherId and a fatherName.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;
import java.util.Map;

public class Cities extends IsCommitSucceed {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * A list of maps, each mapping a String key to the Msg entries under it; the field is null
         * rather than empty if never set.
         */
        private List<Map<String, List<Msg>>> comRegions;
        private List<HotRegionsBean> hotRegions;

        public List<Map<String, List<Msg>>> getComRegions() {
            return comRegions;
        }

        public List<HotRegionsBean> getHotRegions() {
            return hotRegions;
        }

        public static class Msg {
            private String id;
            private String name;
            private String letter;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLetter() {
                return letter;
            }

            /**
             * The only setter among these nested types, so a caller can overwrite a Msg's letter
             * after the object is built.
             */
            public void setLetter(String letter) {
                this.letter = letter;
            }
        }

        public static class HotRegionsBean {
            private String fatherId;
            private String fatherName;

            public String getFatherId() {
                return fatherId;
            }

            public String getFatherName() {
                return fatherName;
            }
        }
    }
}
