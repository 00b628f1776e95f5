// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a condition of a WHERE clause, with the values bound to its ? placeholders.
package com.db.query;

import java.util.ArrayList;
import java.util.List;

public final class Operator {
    public final String query;
    public final List<String> args;

    public Operator(String query, List<String> args) {
        this.query = query;
        this.args = args;
    }

    public Operator and(Operator other) {
        List<String> both = new ArrayList<>(args);
        both.addAll(other.args);
        return new Operator(query + " AND " + other.query, both);
    }
}
