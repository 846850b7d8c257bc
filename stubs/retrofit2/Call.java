// Stand-in for Retrofit's Call.
package retrofit2;

import java.io.IOException;

/**
 * Only execute and enqueue here; Retrofit's Call also has cancel, clone and request.
 */
public interface Call<T> {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);
}
