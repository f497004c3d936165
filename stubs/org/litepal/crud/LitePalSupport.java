// Stand-in for LitePal (org.litepal.crud.LitePalSupport): base of the stored models; save() writes
// the model's fields to its table.
package org.litepal.crud;

public class LitePalSupport {
    /** Row id for models that have no id field of their own. */
    long baseObjId;

    /** Updates the row with the model's id when it exists, else inserts one (and sets the id). */
    public boolean save() {
        return ModelMapper.save(this);
    }
}
