/*
 * Maps a list of units, each a display name paired with its unitId string.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;

public class UnitBean extends IsCommitSucceed {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        private String unitId;

        public String getName() {
            return name;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
