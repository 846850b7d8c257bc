// Stand-in for AndroidX Fragment's special-effects operation; the app only prints it.
package fragment;

public class EffectOperation {
}
