/*
 * View binding for the contact form: inflate builds the row from item_creating_contact and
 * collects its name, phone and email fields, which callers then read through the public final
 * fields.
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
 * Input fields of item_creating_contact.
 */
public final class ItemCreatingContactBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText emailInputs;
    public final EditText nameInputs;
    public final EditText phoneInputs;

    public ItemCreatingContactBinding(LinearLayout rootView, EditText emailInputs, EditText nameInputs, EditText phoneInputs) {
        this.rootView = rootView;
        this.emailInputs = emailInputs;
        this.nameInputs = nameInputs;
        this.phoneInputs = phoneInputs;
    }

    public static ItemCreatingContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.item_creating_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout and each looked-up view an EditText, or the casts throw
        // ClassCastException.
        return new ItemCreatingContactBinding((LinearLayout) root, (EditText) ViewFinder.require(ViewIds.email_inputs, root), (EditText) ViewFinder.require(ViewIds.name_inputs, root), (EditText) ViewFinder.require(ViewIds.phone_inputs, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
