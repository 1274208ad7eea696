// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served by any registry here).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layouts and binds their views through the merged mapper androidx.databinding.DataBinderMapperImpl,
 * which holds the app's com.dalralin.bleled.DataBinderMapperImpl.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The component used when none is given; nothing in this project sets one, so it is null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // inflate returned the parent: the layout's root is the child it added.
            return bindToAddedView(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Calls activity.setContentView(layoutId) and binds the view it added to android.R.id.content.
     * An Activity that overrides setContentView(int) must not call this from there (it would recurse).
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedView(getDefaultComponent(), contentView, 0, layoutId);
    }

    /** The binding of a layout root: the existing one, or a new one made from the root's layout tag. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(getDefaultComponent(), root, layoutId);
    }

    /** The binding whose root is view, or null if it has none. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedView(DataBindingComponent component,
            ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        if (endChildren - startChildren != 1) {
            // Layouts here have a single root (no <merge>), so exactly one child was added.
            throw new IllegalStateException("Expected one root view for the layout, found "
                    + (endChildren - startChildren));
        }
        return bind(component, parent.getChildAt(endChildren - 1), layoutId);
    }
}
