/*
 * Dispatches calls made on a service-interface proxy. Methods declared by Object run against this
 * handler, and default interface methods go to the platform. All other methods are resolved
 * through the factory's loadServiceMethod and invoked with the call's arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * 서비스 interface 프록시의 호출을 처리하는 핸들러.
 * Object의 메서드와 default 메서드는 직접 호출하고,
 * 그 외의 메서드는 해당하는 서비스 메서드를 불러와 실행한다.
 */
public class ProxyInvocationHandler implements InvocationHandler {
    public final ApiClientFactory factory;
    public final Class service;
    public final Platform platform;
    /**
     * A shared empty array that stands in when a call has null arguments.
     */
    public final Object[] noArgs;

    public ProxyInvocationHandler(ApiClientFactory factory, Class service) {
        this.factory = factory;
        this.service = service;
        this.platform = Platform.getPlatform();
        this.noArgs = new Object[0];
    }

    @Nullable
    @Override
    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
        // equals, hashCode and toString run on the handler itself rather than the proxy, so they
        // reflect this handler object.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        if (platform.isDefaultMethod(method)) {
            return platform.invokeDefaultMethod(method, service, proxy, args);
        }

        // Proxies pass null for methods that take no arguments; noArgs replaces it, so the service
        // method always receives an array.
        return factory.loadServiceMethod(method).invoke(args != null ? args : noArgs);
    }
}
