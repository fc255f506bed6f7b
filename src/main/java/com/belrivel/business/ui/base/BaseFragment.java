package com.belrivel.business.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of every fragment: the host context and the loading indicator (the host BaseActivity's).
 */
public class BaseFragment extends Fragment {

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void startAnimation() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startAnimation();
        }
    }

    public void stopAnimation() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopAnimation();
        }
    }
}
