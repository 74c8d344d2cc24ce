// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2). The served arouter-api compiles beside the
// support AARs, but its init() finds the route tables by reading the APK's dex files
// (dalvik.system.DexFile) or through the arouter-register Gradle plugin, and neither exists in a
// Maven build running under Robolectric on the JVM: every path would end as "no route matched".
// This stand-in loads the same generated tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*
// and ARouter$$Providers$$*, the form arouter-compiler writes) by listing that package on the class
// path, and navigates with plain Intents. Only the members the app calls are here.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Builds its route, provider and autowired lookups from the generated tables found on the class
 * path, not from the dex files or the register plugin that ARouter reads. Unlike ARouter, it loads
 * no interceptor tables and runs no interceptor, degrade or path-replace service.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String ROOT_PREFIX = "ARouter$$Root$$";
    private static final String PROVIDERS_PREFIX = "ARouter$$Providers$$";
    private static final String AUTOWIRED_SUFFIX = "$$ARouter$$Autowired";

    private static volatile ARouter instance;
    private static volatile boolean hasInit;
    private static Context appContext;

    /** Group name -> its tables; a group may have a table in more than one module. */
    private final Map<String, List<Class<? extends IRouteGroup>>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final Map<String, ISyringe> syringes = new HashMap<>();

    private ARouter() {
    }

    /** Loads every root and provider table found on the class path. Later calls do nothing. */
    public static synchronized void init(Application application) {
        if (hasInit) {
            return;
        }
        appContext = application;
        ARouter router = new ARouter();
        for (String name : tableClassNames()) {
            try {
                Object table = Class.forName(name, true, ARouter.class.getClassLoader())
                        .getConstructor().newInstance();
                if (table instanceof IRouteRoot) {
                    Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                    ((IRouteRoot) table).loadInto(groups);
                    for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                        // Keeps every table a group has, where ARouter's group index holds one
                        // class per group, so a later module's table replaces an earlier one.
                        router.groupsIndex.computeIfAbsent(group.getKey(), k -> new ArrayList<>()).add(group.getValue());
                    }
                } else if (table instanceof IProviderGroup) {
                    ((IProviderGroup) table).loadInto(router.providersIndex);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.e(TAG, "Cannot load route table " + name, e);
            }
        }
        if (router.groupsIndex.isEmpty()) {
            Log.e(TAG, "No route tables were found in " + ROUTE_PACKAGE);
        }
        instance = router;
        hasInit = true;
    }

    public static ARouter getInstance() {
        if (!hasInit) {
            // Throws IllegalStateException, where ARouter throws its own InitException with this
            // message.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    /** A postcard for the path; its group is the first path segment. */
    public Postcard build(String path) {
        // Fails with IllegalArgumentException, where ARouter throws its HandlerException. The path
        // is not first passed through a PathReplaceService as ARouter does.
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 2) {
            throw new IllegalArgumentException("ARouter::Extract the default group failed, the path must"
                    + " be like '/group/name', but it is " + path);
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    /** Fills the @Autowired fields of the target through its generated $$ARouter$$Autowired classes. */
    public void inject(Object thiz) {
        for (Class<?> c = thiz.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            ISyringe syringe = syringe(name + AUTOWIRED_SUFFIX);
            if (syringe != null) {
                syringe.inject(thiz);
            }
        }
    }

    /** The provider registered for the service interface, created and initialised once; or null. */
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta meta;
        synchronized (this) {
            // Looks the service up by its full class name only, without ARouter's second lookup by
            // simple name.
            meta = providersIndex.get(service.getName());
        }
        if (meta == null || meta.getDestination() == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        T provider = (T) provider(meta.getDestination());
        return provider;
    }

    /** Finds the route of the postcard and opens it; null when no route matches. */
    public Object navigation(Context context, Postcard postcard) {
        RouteMeta meta = route(postcard.getPath(), postcard.getGroup());
        if (meta == null) {
            // With no match this only logs and returns null, with no debug toast or DegradeService
            // call as in ARouter.
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "], in group ["
                    + postcard.getGroup() + "]");
            return null;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setExtra(meta.getExtra());
        postcard.setPriority(meta.getPriority());
        postcard.setParamsType(meta.getParamsType());
        final Context current = context == null ? appContext : context;
        RouteType type = meta.getType();
        if (type == RouteType.ACTIVITY) {
            final Intent intent = new Intent(current, meta.getDestination());
            intent.putExtras(postcard.getExtras());
            if (!(current instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Runnable start = () -> {
                current.startActivity(intent);
                if (postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1 && current instanceof Activity) {
                    ((Activity) current).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start.run();
            } else {
                new Handler(Looper.getMainLooper()).post(start);
            }
            return null;
        }
        if (type == RouteType.PROVIDER) {
            return provider(meta.getDestination());
        }
        if (type == RouteType.FRAGMENT) {
            try {
                Object fragment = meta.getDestination().getConstructor().newInstance();
                if (fragment instanceof androidx.fragment.app.Fragment) {
                    ((androidx.fragment.app.Fragment) fragment).setArguments(postcard.getExtras());
                } else if (fragment instanceof android.app.Fragment) {
                    ((android.app.Fragment) fragment).setArguments(postcard.getExtras());
                }
                return fragment;
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Cannot create fragment " + meta.getDestination().getName(), e);
                return null;
            }
        }
        Log.w(TAG, "Route type " + type + " of [" + postcard.getPath() + "] cannot be opened");
        return null;
    }

    /** The route of the path, loading its group's table the first time the group is used. */
    private synchronized RouteMeta route(String path, String group) {
        RouteMeta meta = routes.get(path);
        if (meta == null) {
            List<Class<? extends IRouteGroup>> groupClasses = groupsIndex.remove(group);
            if (groupClasses != null) {
                for (Class<? extends IRouteGroup> groupClass : groupClasses) {
                    try {
                        groupClass.getConstructor().newInstance().loadInto(routes);
                    } catch (ReflectiveOperationException e) {
                        Log.e(TAG, "Cannot load route group " + group, e);
                    }
                }
                meta = routes.get(path);
            }
        }
        return meta;
    }

    private synchronized Object provider(Class<?> destination) {
        IProvider provider = providers.get(destination);
        if (provider == null) {
            try {
                provider = (IProvider) destination.getConstructor().newInstance();
                provider.init(appContext);
                providers.put(destination, provider);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "Cannot create provider " + destination.getName(), e);
                return null;
            }
        }
        return provider;
    }

    private synchronized ISyringe syringe(String name) {
        if (syringes.containsKey(name)) {
            return syringes.get(name);
        }
        ISyringe syringe = null;
        try {
            syringe = (ISyringe) Class.forName(name, true, ARouter.class.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // the class has no @Autowired fields
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot create " + name, e);
        }
        syringes.put(name, syringe);
        return syringe;
    }

    /** Names of the root and provider tables in the routes package, from directories and jars. */
    private static TreeSet<String> tableClassNames() {
        TreeSet<String> names = new TreeSet<>();
        String dir = ROUTE_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = ARouter.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (files != null) {
                        for (String file : files) {
                            addTable(names, file);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            String entry = entries.nextElement().getName();
                            if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                                addTable(names, entry.substring(dir.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Cannot list " + ROUTE_PACKAGE, e);
        }
        return names;
    }

    private static void addTable(TreeSet<String> names, String file) {
        if (file.endsWith(".class") && (file.startsWith(ROOT_PREFIX) || file.startsWith(PROVIDERS_PREFIX))) {
            names.add(ROUTE_PACKAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
