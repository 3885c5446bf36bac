package com.pridatec.tourism.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start: runs {@link AppSession} (the app in Robolectric, from its launcher) and ends
 * with its outcome. Robolectric builds its sandbox from java.class.path, so this is run with
 * {@code java -cp <test class path>} (see the script {@code start}).
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppSession.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
