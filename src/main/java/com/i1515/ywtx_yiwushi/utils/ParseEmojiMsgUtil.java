/*
 * Scans by code point, so a surrogate pair counts once, and flags any supplementary-plane
 * character, anything in 0x2600 to 0x27BF, or the variation selector or joiner.
 */
package com.i1515.ywtx_yiwushi.utils;

public class ParseEmojiMsgUtil {
    //是否含有emoji表情
    public static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (cp >= 0x10000 || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
