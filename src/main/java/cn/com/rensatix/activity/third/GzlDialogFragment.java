/*
 * Dialog fragment whose only change to the default is hiding the dialog's title bar before its
 * view is created.
 */
package cn.com.rensatix.activity.third;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GzlDialogFragment extends DialogFragment {
    /**
     * The framework uses the public no-argument constructor to re-create the fragment after a
     * configuration change.
     */
    public GzlDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除dialog的title
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // The title feature must be requested before the window's content is set, which is why the
        // request is made here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
