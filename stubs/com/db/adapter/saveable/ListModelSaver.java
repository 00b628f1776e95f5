// Stand-in, in stubs/, for the small object-table mapping library that no registry serves:
// saves lists of models through one model saver.
package com.db.adapter.saveable;

public class ListModelSaver<T> {
    public final ModelSaver<T> modelSaver;

    public ListModelSaver(ModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }
}
