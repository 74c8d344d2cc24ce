// Not part of the app and never compiled into it: arouter-compiler's RouteProcessor (run by javac in
// the Maven build, see pom.xml) looks this type up by name and stops if it is missing. javac sees
// this file only on its -sourcepath (the pom excludes it from the sources, and -implicit:none writes
// no class for it). The app uses AndroidX fragments; nothing else refers to this name.
package android.support.v4.app;

public class Fragment {
}
