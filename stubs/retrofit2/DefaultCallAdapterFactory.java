// Stand-in for Retrofit's DefaultCallAdapterFactory: Call<T>, with enqueue callbacks delivered on the callback executor.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public DefaultCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter get(Type returnType) {
        Type responseType = responseType(returnType, Call.class);
        return responseType == null ? null : new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<?> call) {
                return new ExecutorCallbackCall<>(call);
            }
        };
    }

    final class ExecutorCallbackCall<T> implements Call<T> {
        final Call<T> delegate;

        ExecutorCallbackCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // Delivered even for a cancelled call here; Retrofit's ExecutorCallbackCall
                    // reports a cancelled call to onFailure with an IOException.
                    callbackExecutor.execute(() -> callback.onResponse(ExecutorCallbackCall.this, response));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callbackExecutor.execute(() -> callback.onFailure(ExecutorCallbackCall.this, t));
                }
            });
        }
    }
}
