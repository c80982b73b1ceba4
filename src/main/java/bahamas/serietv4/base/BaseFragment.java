/*
 * Subclasses supply only the layout, view setup and loading. The lifecycle hooks here fix the
 * order in which these run and release the view bindings.
 */
package bahamas.serietv4.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds it with ButterKnife, then calls initView and loadData with the
 * saved state.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState, View rootView);

    public abstract void loadData(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach onward, so subclasses have a Context before onCreateView runs.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has called initView, so loading can rely on bound, initialised
        // views.
        loadData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding in onDestroyView drops the view references, because a fragment on the back
            // stack outlives its view and may later create a new one.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
