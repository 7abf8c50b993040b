/*
 * Refuses every class name beginning with android.os.Build and passes all other lookups unchanged
 * to the parent given at construction.
 */
package com.alrorel;

/**
 * The test JVM's system class loader. RxJava asks the system class loader for android.os.Build to
 * learn whether it runs on Android; the uninstrumented copy there cannot initialise outside
 * Robolectric's sandbox, so it is hidden and RxJava takes the plain JVM path.
 */
public class SystemClassLoader extends ClassLoader {
    public SystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // A prefix test, so nested classes such as android.os.Build$VERSION are hidden too.
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
