/*
 * Adapter base that passes no database definition to its parent.
 */
package db.adapter;

public abstract class GenericModelAdapter<T> extends BaseModelAdapter<T> {
    protected GenericModelAdapter() {
        super(null);
    }
}
