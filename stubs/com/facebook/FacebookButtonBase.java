// Stand-in for Facebook SDK com.facebook.FacebookButtonBase: the button base with its tapped-event name and its
// two click listeners.
package com.facebook;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public abstract class FacebookButtonBase extends Button {
    public String analyticsButtonTappedEventName;
    public View.OnClickListener internalOnClickListener;
    public View.OnClickListener externalOnClickListener;

    protected FacebookButtonBase(Context context) { super(context); }
}
