// Stand-in for Retrofit's CompletableFutureCallAdapterFactory: a CompletableFuture<T> completed with the body of a successful response.
package retrofit2;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CallAdapter get(Type returnType) {
        Type responseType = responseType(returnType, CompletableFuture.class);
        return responseType == null ? null : new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call call) {
                CompletableFuture future = new CompletableFuture();
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call c, Response response) {
                        // A non-2xx response fails the future with IllegalStateException here,
                        // where Retrofit uses HttpException; cancelling the future doesn't cancel
                        // the call.
                        if (response.isSuccessful()) future.complete(response.body());
                        else future.completeExceptionally(new IllegalStateException("HTTP " + response.code()));
                    }

                    @Override
                    public void onFailure(Call c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
