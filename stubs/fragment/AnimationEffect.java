// Stand-in for AndroidX Fragment's special-effect info of an animation: complete() ends the effect.
package fragment;

public interface AnimationEffect {
    void complete();
}
