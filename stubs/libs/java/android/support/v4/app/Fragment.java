// Stand-in for the support library's Fragment: arouter-compiler 1.5.2 looks this type up to classify @Route targets
// and stops when it is absent.
package android.support.v4.app;

public class Fragment {
}
