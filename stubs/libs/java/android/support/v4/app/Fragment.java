package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment type. arouter-compiler 1.5.2 looks this type up to classify
 * {@code @Route} targets and stops when it is absent; no code here uses it.
 */
public class Fragment {
}
