package com.rentetia.fortune;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as the app's host, the way a device starts it: the content providers of the manifest
 * are installed before Application.onCreate (Robolectric leaves them out unless asked), and the
 * test class is set up first, so the stand-in servers it starts and the settings that point the app
 * at them are there when the Application starts. After a test the screens it opened are destroyed
 * in its own app, as Android destroys them when the process ends. The host has a device's shared
 * storage, mounted, and a device's web view user agent.
 */
public class AppHostRunner extends RobolectricTestRunner {

    public AppHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Class.forName(bootstrappedMethod.getDeclaringClass().getName(), true,
                bootstrappedMethod.getDeclaringClass().getClassLoader());
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // A device names the app's process after its package when the manifest names none;
        // Robolectric leaves ApplicationInfo.processName null.
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        Object info = app.getClass().getMethod("getApplicationInfo").invoke(app);
        if (info.getClass().getField("processName").get(info) == null) {
            info.getClass().getField("processName").set(info, app.getClass().getMethod("getPackageName").invoke(app));
        }
        // A device has its shared storage, mounted; Robolectric's host has none until given one.
        Class<?> storage = loader.loadClass("org.robolectric.shadows.ShadowEnvironment");
        storage.getMethod("addExternalDir", String.class).invoke(null, "emulated/0");
        storage.getMethod("setExternalStorageState", String.class).invoke(null, "mounted");
        // A device's animation clock starts with its process; Robolectric's main thread keeps the time that the
        // last test's frames reported, later than this test's clock, so its scrollers and pagers would run backwards.
        loader.loadClass("android.view.animation.AnimationUtils").getMethod("currentAnimationTimeMillis").invoke(null);
        // A device's web view names its Chrome version in its user agent; Robolectric's names none.
        loader.loadClass("org.robolectric.shadows.ShadowWebSettings").getMethod("setDefaultUserAgent", String.class).invoke(null,
                "Mozilla/5.0 (Linux; Android 15; Pixel 8 Build/AP4A.250105.002; wv) AppleWebKit/537.36 (KHTML, like Gecko) "
                        + "Version/4.0 Chrome/131.0.6778.135 Mobile Safari/537.36");
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Method close = bootstrappedMethod.getDeclaringClass().getClassLoader()
                    .loadClass("com.rentetia.fortune.JobSteps").getDeclaredMethod("close", boolean.class);
            close.setAccessible(true);
            close.invoke(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
