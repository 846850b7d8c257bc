/*
 * A WebChromeClient with no overrides, so every callback keeps its default behavior.
 */
package com.dranoto;

import android.webkit.WebChromeClient;

public final class EmptyWebChromeClient extends WebChromeClient {
}
