/*
 * Converts a WebViewState into a map for a Function2-based saver: invoke casts both arguments and
 * calls saveState, which fills a new Bundle from the WebView when one exists and maps the page
 * title, the last-loaded value and that bundle under three string keys.
 */
package app.webview;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.state.StateSaveChecker;

import android.os.Bundle;
import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewStateSaver implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return saveState(
                (StateSaveChecker) obj,
                (WebViewState) obj2
        );
    }

    private Object saveState(
            StateSaveChecker $this$mapSaver,
            WebViewState it
    ) {
        Intrinsics.checkNotNullParameter($this$mapSaver, "$this$mapSaver");
        Intrinsics.checkNotNullParameter(it, "it");
        Bundle bundle = new Bundle();
        WebView webView = (WebView) it.webView.getValue();
        // Without a WebView the Bundle stays empty but is still put in the map.
        if (webView != null) {
            webView.saveState(bundle);
        }
        return MapsKt.mapOf(
                new Pair("pagetitle", (String) it.pageTitle.getValue()),
                new Pair("lastloaded", (String) it.lastLoaded.getValue()),
                new Pair("bundle", bundle)
        );
    }
}
