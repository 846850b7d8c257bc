// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory (renamed n0_2), in its three forms: e (Kotlin class and extras), h (Java class and extras), b (Java class).
package androidx.lifecycle;

import extras.Extras;
import kotlin.jvm.internal.ClassReference;

public interface n0_2 {
    m0_2 e(ClassReference modelClass, Extras extras);

    m0_2 h(Class<?> modelClass, Extras extras);

    m0_2 b(Class<?> modelClass);
}
