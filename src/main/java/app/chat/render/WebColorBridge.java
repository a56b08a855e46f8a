/*
 * Exposes a fixed source string and the onBackground colour as hex to JavaScript through
 * @JavascriptInterface methods.
 */
package app.chat.render;

import android.webkit.JavascriptInterface;

import androidx.compose.material3.ColorScheme;

import app.util.AppHelpers;

public final class WebColorBridge {
    public final String source;
    public final ColorScheme colorScheme;


    public WebColorBridge(String source, ColorScheme colorScheme) {
        this.source = source;
        this.colorScheme = colorScheme;
    }

    @JavascriptInterface
    public final String getForegroundColour() {
        // Converted on each call through AppHelpers.colorToHex from the scheme given to the
        // constructor.
        return AppHelpers.colorToHex(this.colorScheme.getOnBackground_0d7_KjU());
    }

    @JavascriptInterface
    public final String getSource() {
        return this.source;
    }
}
