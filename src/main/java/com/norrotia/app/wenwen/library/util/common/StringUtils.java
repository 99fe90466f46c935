/*
 * String helpers that accept null. The strip and split methods share isStripChar, so in all three
 * a null character set means whitespace.
 */
package com.norrotia.app.wenwen.library.util.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具，所有方法都接受 null
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 全部不为空时为 true
     */
    public static boolean isNoneEmpty(CharSequence... css) {
        // A null array gives false, but a call with no arguments gives true because the loop finds
        // nothing empty; ("a", "") gives false.
        if (css == null) {
            return false;
        }
        for (CharSequence cs : css) {
            if (isEmpty(cs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(CharSequence cs) {
        // Null, "" and "  \t" all give true; the loop stops at the first non-whitespace character.
        if (cs != null) {
            for (int i = 0; i < cs.length(); i++) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        // The same reference, including both null, is equal; otherwise contents are compared
        // through toString, so a StringBuilder "ab" equals the String "ab".
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        return cs1.toString().equals(cs2.toString());
    }

    public static boolean equalsIgnoreCase(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        return cs1.toString().equalsIgnoreCase(cs2.toString());
    }

    public static boolean contains(CharSequence seq, CharSequence searchSeq) {
        // If either argument is null the result is false, with no exception.
        return seq != null && searchSeq != null && seq.toString().contains(searchSeq);
    }

    public static boolean startsWith(CharSequence str, CharSequence prefix) {
        return str != null && prefix != null && str.toString().startsWith(prefix.toString());
    }

    public static String lowerCase(String str) {
        // Locale.ROOT makes the result independent of the device locale and avoids the Turkish
        // dotted and dotless i mapping.
        return str == null ? null : str.toLowerCase(Locale.ROOT);
    }

    public static String upperCase(String str) {
        return str == null ? null : str.toUpperCase(Locale.ROOT);
    }

    /**
     * 替换全部 searchString；任一参数为空时原样返回
     */
    public static String replace(String text, String searchString, String replacement) {
        // Only a null replacement stops the call; an empty one deletes every match, so
        // replace("a-b-c", "-", "") gives "abc".
        if (isEmpty(text) || isEmpty(searchString) || replacement == null) {
            return text;
        }
        return text.replace(searchString, replacement);
    }

    /**
     * 去掉开头属于 stripChars 中任一字符的字符；stripChars 为 null 时去掉空白
     */
    public static String stripStart(String str, String stripChars) {
        if (isEmpty(str)) {
            return str;
        }
        int start = 0;
        // Example: stripStart("xxab", "x") gives "ab"; an empty stripChars strips nothing because
        // indexOf never matches.
        while (start < str.length() && isStripChar(str.charAt(start), stripChars)) {
            start++;
        }
        return str.substring(start);
    }

    /**
     * 去掉结尾属于 stripChars 中任一字符的字符；stripChars 为 null 时去掉空白
     */
    public static String stripEnd(String str, String stripChars) {
        if (isEmpty(str)) {
            return str;
        }
        int end = str.length();
        // Scans back from the end: stripEnd("ab  ", null) gives "ab", and a string made only of
        // strip characters becomes "".
        while (end > 0 && isStripChar(str.charAt(end - 1), stripChars)) {
            end--;
        }
        return str.substring(0, end);
    }

    private static boolean isStripChar(char c, String stripChars) {
        return stripChars == null ? Character.isWhitespace(c) : stripChars.indexOf(c) >= 0;
    }

    /**
     * 按 separatorChars 中任一字符拆分，连续的分隔符不产生空串；str 为 null 时返回 null
     */
    public static String[] split(String str, String separatorChars) {
        if (str == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        int start = 0;
        // The loop runs one step past the end so the last token is added; empty tokens are
        // dropped, so split("a,,b,", ",") gives ["a", "b"] and "" gives an empty array.
        for (int i = 0; i <= str.length(); i++) {
            if (i == str.length() || isStripChar(str.charAt(i), separatorChars)) {
                if (i > start) {
                    list.add(str.substring(start, i));
                }
                start = i + 1;
            }
        }
        return list.toArray(new String[0]);
    }
}
