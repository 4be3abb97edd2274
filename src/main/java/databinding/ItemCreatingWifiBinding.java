/*
 * View binding for the Wi-Fi form: inflate builds the row from item_creating_wifi and exposes its
 * network name and password fields as public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import app.res.ViewIds;

import views.ViewFinder;

/**
 * Input fields of item_creating_wifi.
 */
public final class ItemCreatingWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText networkInputs;
    public final EditText passwordInputs;

    public ItemCreatingWifiBinding(LinearLayout rootView, EditText networkInputs, EditText passwordInputs) {
        this.rootView = rootView;
        this.networkInputs = networkInputs;
        this.passwordInputs = passwordInputs;
    }

    public static ItemCreatingWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent receives the view only when attachToParent is true,
        // and must then be non-null.
        View root = inflater.inflate(LayoutIds.item_creating_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both fields are found by id under this root; a root that is not a LinearLayout or a
        // field that is not an EditText throws ClassCastException.
        return new ItemCreatingWifiBinding((LinearLayout) root, (EditText) ViewFinder.require(ViewIds.network_inputs, root), (EditText) ViewFinder.require(ViewIds.password_inputs, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
