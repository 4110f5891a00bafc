// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// Only the members this app's hand-written binding classes and screens call are written.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the binding classes. A subclass keeps dirty flags; it calls requestRebind when they are
 * set, and the base runs executeBindings once on the main thread (not before the lifecycle owner,
 * if any, is started). Observables and LiveData that a binding registers in its slots call
 * onFieldChange when they change, and a rebind follows when that returns true.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();
    private static Handler mainHandler;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Slot[] slots;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startWatcher;
    private boolean rebindPosted;
    private boolean executing;

    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            if (isOwnerStarted()) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = (DataBindingComponent) bindingComponent;
        this.mRoot = root;
        this.slots = new Slot[localFieldCount];
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    static ViewDataBinding bindingOf(View view) {
        synchronized (BOUND_ROOTS) {
            return BOUND_ROOTS.get(view);
        }
    }

    /** Marks the root view as belonging to this binding (DataBindingUtil.getBinding finds it). */
    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** An included layout's binding: its rebinds are run by this (the containing) binding. */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPendingBindings();
    }

    /**
     * Bindings wait for this owner to be started before they run; LiveData slots observe with it.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startWatcher != null) {
            lifecycleOwner.getLifecycle().removeObserver(startWatcher);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startWatcher == null) {
                startWatcher = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startWatcher);
        }
        for (Slot slot : slots) {
            if (slot != null) {
                slot.ownerChanged(owner);
            }
        }
    }

    private boolean isOwnerStarted() {
        return lifecycleOwner == null
                || lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Asks for executeBindings to run soon on the main thread. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (!isOwnerStarted()) {
            // The owner's ON_START runs the pending bindings.
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler().post(rebindTask);
    }

    /** Runs the pending bindings now (on the caller's thread, which should be the main thread). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            runPendingBindings();
        }
    }

    private void runPendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Stops watching every registered observable and LiveData. */
    public void unbind() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                slots[i].detach();
                slots[i] = null;
            }
        }
    }

    /** Watches observable in slot localFieldId (null clears the slot); true when the slot changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateSlot(localFieldId, observable, false);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        return updateSlot(localFieldId, liveData, true);
    }

    private boolean updateSlot(int index, Object target, boolean isLiveData) {
        Slot current = slots[index];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.detach();
            slots[index] = null;
            return true;
        }
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.detach();
        }
        Slot slot = isLiveData ? new LiveDataSlot(index, (LiveData<?>) target) : new ObservableSlot(index, (Observable) target);
        slots[index] = slot;
        slot.attach(lifecycleOwner);
        return true;
    }

    private void fieldChanged(int index, Object sender, int fieldId) {
        if (onFieldChange(index, sender, fieldId)) {
            requestRebind();
        }
    }

    private abstract class Slot {
        final int index;
        final Object target;

        Slot(int index, Object target) {
            this.index = index;
            this.target = target;
        }

        abstract void attach(LifecycleOwner owner);

        abstract void detach();

        void ownerChanged(LifecycleOwner owner) {
        }
    }

    private final class ObservableSlot extends Slot {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                fieldChanged(index, sender, propertyId);
            }
        };

        ObservableSlot(int index, Observable target) {
            super(index, target);
        }

        @Override
        void attach(LifecycleOwner owner) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private final class LiveDataSlot extends Slot implements Observer<Object> {
        private LifecycleOwner observingWith;
        private boolean attaching;

        LiveDataSlot(int index, LiveData<?> target) {
            super(index, target);
        }

        @SuppressWarnings("unchecked")
        @Override
        void attach(LifecycleOwner owner) {
            // LiveData needs an owner; without one the slot waits for setLifecycleOwner.
            if (owner == null) {
                return;
            }
            observingWith = owner;
            attaching = true;
            try {
                ((LiveData<Object>) target).observe(owner, this);
            } finally {
                attaching = false;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        void detach() {
            if (observingWith != null) {
                ((LiveData<Object>) target).removeObserver(this);
                observingWith = null;
            }
        }

        @Override
        void ownerChanged(LifecycleOwner owner) {
            detach();
            attach(owner);
        }

        @Override
        public void onChanged(Object value) {
            // The first call comes from observe() itself with the value already read by the binding.
            if (!attaching) {
                fieldChanged(index, target, 0);
            }
        }
    }

    /** Which included layouts (by name, slot and layout id) sit under the view in a given slot. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Collects the views of a binding layout into slots: the root (tag "layout/<name>_0") in slot 0,
     * views tagged "binding_N" in slot N, views whose id viewsWithIds maps to a slot in that slot,
     * and for the included layouts listed in includes, their bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void collect(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && bindingOf(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = trailingNumber(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = trailingNumber(tag, "binding_".length());
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        // Includes of the same layout fill their slots in order, as the library's findIncludeIndex does.
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String childLayout = (String) childTag;
                int cut = childLayout.lastIndexOf('_');
                String name = cut > "layout/".length() ? childLayout.substring("layout/".length(), cut) : "";
                int k = includedNames == null ? -1 : indexOf(includedNames, name, minInclude);
                if (k >= 0) {
                    minInclude = k + 1;
                    int slot = includes.indexes[index][k];
                    if (bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                    }
                } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                    // Another binding layout: it is not looked into, only matched by its id.
                    int slot = viewsWithIds.get(child.getId(), -1);
                    if (slot >= 0 && bindings[slot] == null) {
                        bindings[slot] = child;
                    }
                }
                continue;
            }
            collect(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int i = from; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int trailingNumber(String tag, int from) {
        if (from <= 0 || from >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(from));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }
}
