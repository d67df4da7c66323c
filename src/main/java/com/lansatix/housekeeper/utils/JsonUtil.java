/*
 * Text-level JSON helpers that do not parse. formatJson scans one char at a time, tracks the
 * nesting depth and whether it is inside a string literal, drops whitespace outside strings and
 * breaks lines after brackets and commas. decodeUnicode replaces each backslash-u escape followed
 * by four hex digits with its char and leaves malformed escapes as they are.
 */
package com.lansatix.housekeeper.utils;

public class JsonUtil {

    /**
     * 格式化json字符串，每层缩进四个空格
     */
    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // Inside a string, a backslash copies the next char too, so an escaped quote does
                // not end the string.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent(sb, ++level);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // A closing bracket lowers the depth before indenting: {"a":[1]} becomes five
                    // lines, with 1 at depth 2, ] at depth 1 and } at depth 0, while an empty {}
                    // gets an indented blank line between its braces.
                    indent(sb, --level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    indent(sb, level);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append("    ");
        }
    }

    /**
     * 把\\uXXXX转成对应的字符
     */
    public static String decodeUnicode(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // Needs six chars starting at i, hence the i + 5 bound; backslash-u0041 becomes 'A',
            // while a non-hex digit or a truncated escape at the end is copied unchanged.
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u' && isHex(str, i + 2)) {
                // The cast yields one 16-bit unit, so a surrogate pair comes from two consecutive
                // escapes.
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * The caller has already checked that four chars exist from start.
     */
    private static boolean isHex(String str, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
