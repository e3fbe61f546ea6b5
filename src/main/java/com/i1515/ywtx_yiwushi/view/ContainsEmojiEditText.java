/*
 * An EditText that undoes any edit whose inserted text holds a character outside the ranges
 * accepted by isEmojiCharacter, putting back the text from before that edit. Each constructor adds
 * one TextWatcher. Its beforeTextChanged snapshots the text. Its onTextChanged checks only the
 * inserted slice through containsEmoji and, on a hit, calls setText with the snapshot. The
 * resetText flag is shared between these callbacks so that the watcher's own setText is not
 * checked as a new edit.
 */
package com.i1515.ywtx_yiwushi.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

public class ContainsEmojiEditText extends AppCompatEditText {

    private Context mContext;
    /**
     * True only between the watcher's own setText and the nested onTextChanged that this call
     * triggers, which clears it again.
     */
    private boolean resetText;
    /**
     * Whole text from just before the latest checked edit; a rejected edit is reverted to this
     * value.
     */
    private String inputAfterText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText() {

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The else branch is the nested call caused by the revert below. It skips the
                // check and clears the flag, so the next edit is checked normally.
                if (!resetText) {
                    // The inserted text is read from the change start reported by the callback,
                    // which also covers replaced selections and programmatic setText.
                    if (count >= 1) {//表情符号的字符长度最小为1
                        // Pure deletions report count 0 and skip the check. Pasting "x" plus an
                        // emoji stored as a surrogate pair at offset 2 of "ab" gives start 2 and
                        // count 3, so the slice is those three chars.
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            // The flag is set before setText because setText runs this watcher
                            // again before it returns, and that run must not treat the restored
                            // text as a new edit.
                            resetText = true;
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            setText(inputAfterText);
                            CharSequence text = getText();
                            if (text != null) {
                                // The cast holds because an EditText's text is an Editable, which
                                // extends Spannable.
                                Spannable spanText = (Spannable) text;
                                // After a revert the cursor goes to the end of the text, not back
                                // to where it was.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 检测是否有表情符号
     *
     * @param source 要检测的文本
     * @return 含有表情符号则返回true
     */
    public static boolean containsEmoji(String source) {
        // Stops at the first char that isEmojiCharacter rejects, so an empty string gives false
        // and a null source throws on length(). Chars are UTF-16 units, so a character beyond
        // U+FFFF arrives as two surrogates in 0xD800–0xDFFF. No accepted range covers those
        // surrogates, so the first one returns true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符是否属于允许输入的字符范围
     *
     * @param codePoint 比较的单个字符
     * @return 属于允许的范围返回true，否则视为Emoji返回false
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for an accepted char and false otherwise, and logs every char it is given
        // at info level.
        Log.i("TAG","要显示的字符的Unicode码是："+codePoint);

        // Because && binds tighter than ||, each pair of comparisons forms one inclusive range,
        // and a match in any range accepts the char. The ASCII ranges join up to cover 0x20
        // through 0x7E, while control chars such as a line feed (0x0A) fall in none and are
        // rejected.
        if (( codePoint >= 0x4E00) && (codePoint <= 0x9FA5) || (codePoint >= 97) &&
                (codePoint <= 122) || (codePoint >= 48) && (codePoint <= 57)
                ||(codePoint >= 0xFF00) && (codePoint <= 0xFFEF)
                ||(codePoint >= 0x2e80) && (codePoint <= 0x2eff)
                ||(codePoint >= 0x3000) && (codePoint <= 0x303f)
                ||(codePoint >= 0x31c0) && (codePoint <= 0x31ef)

                ||(codePoint >= 0x2f00) && (codePoint <= 0x2fdf)
                ||(codePoint >= 0x3100) && (codePoint <= 0x312f)
                ||(codePoint >= 0x2ff0) && (codePoint <= 0x2fff)
                ||(codePoint >= 0x31a0) && (codePoint <= 0x31bf)
                ||(codePoint >= 0x3040) && (codePoint <= 0x309f)
                ||(codePoint >= 0x30a0) && (codePoint <= 0x30ff)
                ||(codePoint >= 0x31f0) && (codePoint <= 0x31ff)
				||(codePoint >= 0xac00) && (codePoint <= 0xd7af)
                ||(codePoint >= 0x1100) && (codePoint <= 0x11ff)
                ||(codePoint >= 0x3130) && (codePoint <= 0x318f)
                ||(codePoint >= 0x4dc0) && (codePoint <= 0x4dff)
                ||(codePoint >= 0xa000) && (codePoint <= 0xa48f)
                ||(codePoint >= 0xa490) && (codePoint <= 0xa4cf)
                ||(codePoint >= 0x2800) && (codePoint <= 0x28ff)
                ||(codePoint >= 0x3200) && (codePoint <= 0x32ff)
                ||(codePoint >= 0x3300) && (codePoint <= 0x33ff)
                ||(codePoint >= 0x2700) && (codePoint <= 0x27bf)
                ||(codePoint >= 0xfe10) && (codePoint <= 0xfe1f)
                ||(codePoint >= 0xfe30) && (codePoint <= 0xfe4f)

                ||(codePoint >= 0x20) && (codePoint <= 0x2f)
                ||(codePoint >= 0x3a) && (codePoint <= 0x40)
                ||(codePoint >= 0x5b) && (codePoint <= 0x60)
                ||(codePoint >= 0x7b) && (codePoint <= 0x7e)
                ||(codePoint >= 0x2000) && (codePoint <= 0x206f)


                ||(codePoint >= 65) && (codePoint <= 90)
        ) {

            return true;
        }
        return false;
    }
}
