/*
 * Supplies the runner named in @RunWith by the test classes: a RobolectricTestRunner that differs
 * only in the class-loader configuration it builds for each test method.
 */
package com.soltavan.student;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part, not the app's: android-all keeps 22 leftover org.apache.http classes (among them an
 * older org.apache.http.conn.ssl.SSLSocketFactory), and the sandbox prefers them to HttpClient 4.5's, so
 * an https request through DefaultHttpClient fails with IncompatibleClassChangeError. Every test runs
 * with this runner (sandboxes are shared between test classes), which lets
 * the test class path (HttpClient first, android-all left off by surefire) supply the whole package.
 */
public class HttpClientRunner extends RobolectricTestRunner {

    public HttpClientRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration for the method and only adds org.apache.http to
        // the packages the sandbox does not acquire, so those classes are loaded from the test
        // class path instead of being instrumented.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http").build();
    }
}
