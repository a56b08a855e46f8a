package app.io;

import kotlin.text.Charsets;

import app.chat.reactions.AppUtilsKt;

// CR/LF bytes, encoded once at class load.
public abstract class LineEndings {
    /**
     * There are two bytes, CR then LF. The one array is shared by every caller.
     */
    public static final byte[] crlf;

    static {
        crlf = AppUtilsKt.encode("\r\n", Charsets.UTF_8);
    }
}
