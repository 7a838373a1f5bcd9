/*
 * Chooses, once when the class loads, the platform that supplies Retrofit's default call adapter
 * factories, converter factories, callback executor and default-method invocation. createPlatform
 * returns the Android subclass when android.os.Build loads and SDK_INT is non-zero. Otherwise it
 * returns a base Platform with default methods enabled. The supportsDefaultMethods flag given to
 * the constructor decides which factories are returned and whether a Lookup constructor is
 * prepared. On Android that flag is true from API 24 (N).
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;

/** Platform-specific methods. */
public class Platform {
  /**
   * Built eagerly during class initialization, so every getPlatform call returns this one
   * instance.
   */
  public static final Platform platform = createPlatform();

  public static Platform getPlatform() {
    return platform;
  }

  public static Platform createPlatform() {
    try {
      Class.forName("android.os.Build");
      // A zero SDK_INT falls through to the base platform even though the Build class loaded.
      if (Build.VERSION.SDK_INT != 0) {
        return new Android24Platform();
      }
    } catch (ClassNotFoundException ignored) {
    }

    return new Platform(true);
  }

  public final boolean supportsDefaultMethods;
  /**
   * Null when default methods are unsupported or the private Lookup(Class, int) constructor cannot
   * be found; invokeDefaultMethod then falls back to MethodHandles.lookup().
   */
  public final @Nullable Constructor<MethodHandles.Lookup> lookupConstructor;

  public Platform(boolean supportsDefaultMethods) {
    this.supportsDefaultMethods = supportsDefaultMethods;

    Constructor<MethodHandles.Lookup> lookupConstructor = null;
    if (supportsDefaultMethods) {
      try {
        // Making the private constructor accessible allows a Lookup to be created for any
        // declaring class; a lookup failure is swallowed and leaves the field null.
        lookupConstructor = Lookup.class.getDeclaredConstructor(Class.class, int.class);
        lookupConstructor.setAccessible(true);
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
      }
    }
    this.lookupConstructor = lookupConstructor;
  }

  public List<? extends CallAdapter.Factory> defaultCallAdapterFactories(@Nullable Executor callbackExecutor) {
    DefaultCallAdapterFactory executorFactory = new DefaultCallAdapterFactory(callbackExecutor);
    // With default methods the list is the CompletableFuture factory followed by the executor
    // factory; getCallAdapterFactoryCount must agree with these sizes, 2 or 1.
    return supportsDefaultMethods
        ? Arrays.asList(CompletableFutureCallAdapterFactory.INSTANCE, executorFactory)
        : Collections.singletonList(executorFactory);
  }

  public List<? extends Converter.Factory> defaultConverterFactories() {
    return supportsDefaultMethods
        ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
        : Collections.emptyList();
  }

  /**
   * Must equal the size of defaultConverterFactories: 1 when it holds OptionalConverterFactory, 0
   * for the empty list.
   */
  public int getConverterFactoryCount() {
    return supportsDefaultMethods ? 1 : 0;
  }

  public int getCallAdapterFactoryCount() {
    return supportsDefaultMethods ? 2 : 1;
  }

  public boolean isDefaultMethod(Method method) {
    return supportsDefaultMethods && method.isDefault();
  }

  public @Nullable Object invokeDefaultMethod(
      Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
      throws Throwable {
    Constructor<Lookup> lookupConstructor = this.lookupConstructor;
    // A -1 mode sets every bit of the mode argument for the new Lookup; without the constructor
    // the caller-sensitive MethodHandles.lookup() is used instead.
    Lookup lookup = lookupConstructor != null
        ? lookupConstructor.newInstance(declaringClass, -1)
        : MethodHandles.lookup();
    // bindTo fixes the receiver object, so args supply only the remaining parameters of the
    // default method.
    return lookup.unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);
  }

  public @Nullable Executor defaultCallbackExecutor() {
    return null;
  }

  static final class Android24Platform extends Platform {
    public Android24Platform() {
      super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    @Override public @Nullable Object invokeDefaultMethod(
        Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
        throws Throwable {
      // API 24 and 25 pass true for supportsDefaultMethods, yet this override throws there instead
      // of delegating; invocation works only from API 26.
      if (Build.VERSION.SDK_INT < 26) {
        throw new UnsupportedOperationException(
            "Calling default methods on API 24 and 25 is not supported");
      }
      return super.invokeDefaultMethod(method, declaringClass, object, args);
    }

    @Override public Executor defaultCallbackExecutor() {
      // A new executor is created on each call; it posts callbacks to the main looper, so they run
      // on the UI thread.
      return new MainThreadExecutor();
    }

    static final class MainThreadExecutor implements Executor {
      public final Handler handler = new Handler(Looper.getMainLooper());

      public MainThreadExecutor() {

      }

      @Override public void execute(Runnable r) {
        // Handler.post always queues the runnable, so it runs later on the main thread and never
        // inline, even when called from that thread.
        handler.post(r);
      }
    }
  }
}
