// Stand-in for Retrofit's Call (renamed package ik).
package ik;

import java.io.IOException;

public interface Call<T> {
    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);
}
