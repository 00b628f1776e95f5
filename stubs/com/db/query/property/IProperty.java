// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// a column that a query can select or order by.
package com.db.query.property;

import com.db.query.NameAlias;

public interface IProperty {
    NameAlias getNameAlias();
}
