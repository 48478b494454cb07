// Stand-in for the Lokalise SDK (not served by any registry): only the members this app calls.
// No over-the-air translations are fetched, so the strings come from the app's own resources.
package com.lokalise.sdk;

import android.content.Context;

public final class LokaliseContextWrapper {

    private LokaliseContextWrapper() {
    }

    /** Returns the context to attach; without translation bundles that is the base context itself. */
    public static Context wrap(Context base) {
        return base;
    }
}
