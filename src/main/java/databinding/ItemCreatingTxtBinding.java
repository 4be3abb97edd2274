/*
 * View binding for the plain-text form: inflate builds the row from item_creating_txt and exposes
 * its single input field.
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
 * Input fields of item_creating_txt.
 */
public final class ItemCreatingTxtBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText inputs;

    public ItemCreatingTxtBinding(LinearLayout rootView, EditText inputs) {
        this.rootView = rootView;
        this.inputs = inputs;
    }

    public static ItemCreatingTxtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation and only when attachToParent is true, so
        // parent may be null only when it is false.
        View root = inflater.inflate(LayoutIds.item_creating_txt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The one field is found by id under the root; the casts require a LinearLayout root and
        // an EditText.
        return new ItemCreatingTxtBinding((LinearLayout) root, (EditText) ViewFinder.require(ViewIds.inputs, root));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
