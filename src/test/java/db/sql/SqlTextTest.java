/*
 * Checks the SQL text helpers. Identifiers are backtick-quoted per dotted part, already quoted
 * parts are left alone, and null passes through. Unquoting strips the backticks, and string
 * literals double their single quotes.
 */
package db.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SqlTextTest {
    @Test
    public void backticksQuoteEachPartOnceAndUnquote() {
        assertEquals("`name`", Backticks.quoteIdentifier("name"));
        assertEquals("`a`.`b`", Backticks.quoteIdentifier("a.b"));
        // Parts already in backticks are not quoted a second time.
        assertEquals("`a`.`b`", Backticks.quoteIdentifier("`a`.`b`"));
        assertNull(Backticks.quoteIdentifier(null));
        assertEquals("a.b", Backticks.unquoteIdentifier("`a`.`b`"));
        // A backtick inside an unquoted name is left as it is.
        assertEquals("a`b", Backticks.unquoteIdentifier("a`b"));
    }

    @Test
    public void quoteSqlStringDoublesQuotes() {
        assertEquals("'it''s ''ok'''", SqlStrings.quoteSqlString("it's 'ok'"));
        assertEquals("'plain'", SqlStrings.quoteSqlString("plain"));
    }
}
