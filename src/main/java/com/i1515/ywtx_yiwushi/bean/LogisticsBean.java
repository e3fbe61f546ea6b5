/*
 * List of grouped entries, each map keyed by a String and holding Msg entries with type, name and
 * letter. It declares its own code and has no msg, unlike the beans that extend IsCommitSucceed.
 */
package com.i1515.ywtx_yiwushi.bean;

import java.util.List;
import java.util.Map;

public class LogisticsBean {
    private String code;
    private List<Map<String, List<Msg>>> content;

    public String getCode() {
        return code;
    }

    public List<Map<String, List<Msg>>> getContent() {
        return content;
    }

    public static class Msg {
        private String type;
        private String name;
        private String letter;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLetter() {
            return letter;
        }
    }
}
