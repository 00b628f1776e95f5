/*
 * Quotes and unquotes SQL identifiers with backticks, and builds clause text. A pattern compiled
 * once decides whether a string already holds a backtick-delimited part, and both quoting methods
 * branch on it.
 */
package db.sql;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

public final class Backticks {
    public static final Pattern backtickPattern;

    public static final String quoteIdentifier(String identifier) {
        // If no backtick pair is found, the text is wrapped and each dot becomes a closing and
        // opening pair, so t.col becomes `t`.`col`. Null or already-quoted input is returned
        // unchanged.
        return identifier != null && !backtickPattern.matcher(identifier).find() ? '`' + StringsKt.replace(identifier, ".", ("`.`"), false) + '`' : identifier;
    }

    public static final String unquoteIdentifier(String identifier) {
        // Every backtick is removed, but only when a pair is found, so a string with one lone
        // backtick is kept as is.
        return identifier != null && backtickPattern.matcher(identifier).find() ? StringsKt.replace(identifier, "`", "", false) : identifier;
    }

    public static final StringBuilder appendClause(StringBuilder builder, String clause, String token) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // A null or empty token appends nothing, so the clause keyword is dropped as well. For
        // example, clause "WHERE" with token "a=1" appends "WHERE a=1 ".
        if (token != null && token.length() > 0) {
            builder.append(clause);
            builder.append(" " + token + " ");
        }

        return builder;
    }

    public static final boolean isNonBlank(String value) {
        // A string of only spaces counts as non-blank here, because only null and empty are
        // rejected.
        return value != null && !Intrinsics.areEqual(value, "") && value.length() > 0;
    }

    static {
        String backtick = String.valueOf('`');
        String prefix = backtick + ".*";
        String regex = prefix;
        int flags = 0;
        // The pattern is a backtick, any characters, then a backtick, and `find()` matches it
        // anywhere in the text.
        Pattern pattern = Pattern.compile(regex + '`', flags);
        Intrinsics.checkExpressionValueIsNotNull(pattern, "java.util.regex.Pattern.compile(this, flags)");
        backtickPattern = pattern;
    }
}
