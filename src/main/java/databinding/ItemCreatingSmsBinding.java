/*
 * View binding for the SMS form: inflate builds the row from item_creating_sms and exposes its
 * phone number and message fields as public final fields.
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
 * Input fields of item_creating_sms.
 */
public final class ItemCreatingSmsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText contentInputs;
    public final EditText phoneInputs;

    public ItemCreatingSmsBinding(LinearLayout rootView, EditText contentInputs, EditText phoneInputs) {
        this.rootView = rootView;
        this.contentInputs = contentInputs;
        this.phoneInputs = phoneInputs;
    }

    public static ItemCreatingSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; it joins parent only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIds.item_creating_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Ids are resolved under the new root, and a root other than LinearLayout or a field other
        // than EditText throws ClassCastException.
        return new ItemCreatingSmsBinding((LinearLayout) root, (EditText) ViewFinder.require(ViewIds.content_inputs, root), (EditText) ViewFinder.require(ViewIds.phone_inputs, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
