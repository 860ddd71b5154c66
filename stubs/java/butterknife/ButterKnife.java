// Stand-in for the ButterKnife view binder (obfuscated names as the app calls them).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private static final Map<Object, c<Object>> BOUND = new WeakHashMap<>();

    /** A generated {@code <target class>$$ViewBinder}. */
    public interface c<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** The kind of source the views are found in. */
    public enum Finder {
        VIEW {
            View find(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            View find(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View find(Object source, int id);

        @SuppressWarnings("unchecked")
        public <T> T a(Object source, int id, String who) {
            View view = find(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T a(View view, int id, String who) {
            return (T) view;
        }
    }

    private ButterKnife() {
    }

    public static void a(Activity target) {
        bind(target, target, Finder.ACTIVITY);
    }

    public static void a(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    /** Unbinds a target bound before; does nothing otherwise. */
    public static void a(Object target) {
        c<Object> binder = BOUND.remove(target);
        if (binder != null) {
            binder.unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static void bind(Object target, Object source, Finder finder) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                return;
            }
            c<Object> binder;
            try {
                binder = (c<Object>) Class.forName(name + "$$ViewBinder", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                continue;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the view binder for " + name, e);
            }
            binder.bind(finder, target, source);
            BOUND.put(target, binder);
            return;
        }
    }
}
