/*
 * View binding for the e-mail form: inflate builds the row from item_creating_email and gathers
 * its address, subject and message fields into public final fields for the caller.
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
 * Input fields of item_creating_email.
 */
public final class ItemCreatingEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText contentInputs;
    public final EditText emailInputs;
    public final EditText subjectInputs;

    public ItemCreatingEmailBinding(LinearLayout rootView, EditText contentInputs, EditText emailInputs, EditText subjectInputs) {
        this.rootView = rootView;
        this.contentInputs = contentInputs;
        this.emailInputs = emailInputs;
        this.subjectInputs = subjectInputs;
    }

    public static ItemCreatingEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and is added to parent only when attachToParent
        // is true; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.item_creating_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each field is looked up by id under this root only, so the same ids in other forms do
        // not clash; the casts need a LinearLayout root and EditText fields.
        return new ItemCreatingEmailBinding((LinearLayout) root, (EditText) ViewFinder.require(ViewIds.content_inputs, root), (EditText) ViewFinder.require(ViewIds.email_inputs, root), (EditText) ViewFinder.require(ViewIds.subject_inputs, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
