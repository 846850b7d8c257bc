// Stand-in for Retrofit (RetrofitClientInstance builds it as Retrofit.Builder does, through members the real library keeps package-private): create() turns an interface of @GET methods into calls made by the OkHttp client, converted by the first factory that takes the type.
package retrofit2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.http.GET;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class Retrofit {
    public final OkHttpClient callFactory;
    public final HttpUrl baseUrl;
    public final List<Converter.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    public final Executor callbackExecutor;

    public Retrofit(OkHttpClient callFactory, HttpUrl baseUrl, List converterFactories,
            List callAdapterFactories, Executor callbackExecutor) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Unlike Retrofit, the service is not checked to be an interface, and default methods get
        // no special handling.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : invoke(method));
    }

    private Object invoke(Method method) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) throw new IllegalArgumentException("No HTTP method annotation on " + method);
        Type returnType = method.getGenericReturnType();
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter adapter = factory.get(returnType);
            if (adapter != null) {
                Converter converter = responseBodyConverter(adapter.responseType());
                return adapter.adapt(new OkHttpCall<>(callFactory, baseUrl.resolve(get.value()).toString(), converter));
            }
        }
        throw new IllegalArgumentException("No call adapter for " + returnType);
    }

    public Converter responseBodyConverter(Type type) {
        for (Converter.Factory factory : converterFactories) {
            Converter converter = factory.responseBodyConverter(type, this);
            if (converter != null) return converter;
        }
        throw new IllegalArgumentException("No converter for " + type);
    }
}
