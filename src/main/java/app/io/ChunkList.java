/*
 * Holds a raw, initially empty ArrayList of lines that callers fill directly.
 */
package app.io;

import java.util.ArrayList;

public final class ChunkList {
    public ChunkList() {
    }

    public final ArrayList lines = new ArrayList();
}
