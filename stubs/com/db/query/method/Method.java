// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// an SQL function over columns, used as a column: SUM(`score`).
package com.db.query.method;

import com.db.query.NameAlias;
import com.db.query.property.IProperty;
import com.db.query.property.Property;

public class Method extends Property<Object> {
    public Method(String methodName, IProperty... properties) {
        super(null, nameAlias(methodName, properties));
    }

    private static NameAlias nameAlias(String methodName, IProperty... properties) {
        StringBuilder query = new StringBuilder(methodName).append('(');
        for (int i = 0; i < properties.length; i++) {
            query.append(i > 0 ? "," : "").append(properties[i].getNameAlias().getFullQuery());
        }
        NameAlias.Builder builder = new NameAlias.Builder(query.append(')').toString());
        builder.shouldStripName = false;
        builder.shouldQuoteName = false;
        return builder.build();
    }
}
