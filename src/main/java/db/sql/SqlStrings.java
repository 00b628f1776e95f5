/*
 * Builds SQL string literals by wrapping text in single quotes and doubling any quote inside. The
 * file also holds an uppercase hexadecimal digit table.
 */
package db.sql;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SqlStrings {
    /**
     * Wraps the value in single quotes, doubling every single quote inside it.
     */
    public static final String quoteSqlString(String value) {
        // A null value throws here, before anything is built.
        Intrinsics.checkParameterIsNotNull(value, "value");
        StringBuilder builder = new StringBuilder();
        Intrinsics.checkParameterIsNotNull(builder, "sb");
        Intrinsics.checkParameterIsNotNull(value, "sqlString");
        StringBuilder quoted = builder.append('\'');
        // When the text has no quote at all, it is appended in one step instead of character by
        // character.
        if (StringsKt.indexOf(value, '\'', 0, false) != -1) {
            int index = 0;

            for (int length = value.length(); index < length; ++index) {
                char ch = value.charAt(index);
                if (ch == '\'') {
                    // Each quote is written twice, so O'Brien becomes 'O''Brien'.
                    quoted.append('\'');
                }

                quoted.append(ch);
            }
        } else {
            quoted.append(value);
        }

        quoted.append('\'');
        String result = quoted.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * The sixteen characters 0-9 then A-F in order, so index i gives the digit for value i.
     */
    public static final char[] HEX_DIGITS;

    static {
        String digits = "0123456789ABCDEF";
        char[] digitChars = digits.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(digitChars, "(this as java.lang.String).toCharArray()");
        HEX_DIGITS = digitChars;
    }
}
