/*
 * Checks two resource lookups under the app's runner: the app_name string, and the entry name of
 * an id from the AndroidX lifecycle runtime's R class.
 */
package com.talvalia.jiadian;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ResourcesTest {
    @Test
    public void committedIdsResolve() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("jiadian", context.getString(R.string.app_name));
        assertEquals("view_tree_lifecycle_owner", context.getResources().getResourceEntryName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
    }
}
