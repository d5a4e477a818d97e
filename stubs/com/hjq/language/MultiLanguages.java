// Stand-in for com.hjq.language.MultiLanguages (not served here): the app never picks its own language,
// so contexts keep following the system language and attach returns them as they are.
package com.hjq.language;

import android.app.Application;
import android.content.Context;

public final class MultiLanguages {

    private MultiLanguages() {
    }

    public static void init(Application application) {
        // Nothing to set up: no language is ever chosen.
    }

    public static Context attach(Context context) {
        return context;
    }
}
