// Stand-in for an SDK dialog (dialog.AppDialog): a plain android.app.Dialog.
package dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) { super(context); }
}
