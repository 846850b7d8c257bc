// Stand-in for AndroidX Lifecycle's ViewModelProvider: VIEW_MODEL_KEY is the extras key of the model's key; its Factory
// comes in three forms: create (Kotlin class and extras), createJava (Java class and extras), createJavaWithoutExtras
// (Java class); the first commit calls none of OnRequeryFactory's members.
package androidx.lifecycle;

import extras.Extras;
import kotlin.jvm.internal.ClassReference;

public final class ViewModelProvider {
    public static final Object VIEW_MODEL_KEY = new Object();

    public interface Factory {
        ViewModel create(ClassReference modelClass, Extras extras);

        ViewModel createJava(Class<?> modelClass, Extras extras);

        ViewModel createJavaWithoutExtras(Class<?> modelClass);
    }

    public interface OnRequeryFactory {
    }
}
