// Stand-in for Android-PickerView's CustomListener (the library is not served here): called with the
// container the custom layout was inflated into, so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
