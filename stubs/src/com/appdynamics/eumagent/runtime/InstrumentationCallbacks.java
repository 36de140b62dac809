// Stand-in for com.appdynamics.eumagent.runtime.InstrumentationCallbacks (the AppDynamics agent
// runtime). The app sets its click listeners through this hook; here it only sets the listener.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    /** Sets the listener on the view, as View.setOnClickListener does. */
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
