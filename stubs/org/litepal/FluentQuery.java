// Stand-in for LitePal (org.litepal.FluentQuery): the query built by LitePal.where(...), run with
// its values bound as parameters.
package org.litepal;

import org.litepal.crud.ModelMapper;

import java.util.List;

public class FluentQuery {
    String whereClause;
    String[] whereArgs;
    private String orderBy;
    private String limit;

    FluentQuery() {
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelMapper.query(modelClass, whereClause, whereArgs, orderBy, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelMapper.query(modelClass, whereClause, whereArgs, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
