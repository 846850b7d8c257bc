// Stand-in for AndroidX Fragment's special-effects operation; the first commit only prints it.
package fragment;

public class EffectOperation {
}
