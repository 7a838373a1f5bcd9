/*
 * Supplies a runtime instance of Retrofit's SkipCallbackExecutor annotation and a helper that adds
 * it to an annotation array.
 */
package unnamed;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

public final class SkipCallbackExecutorAnnotation implements SkipCallbackExecutor {
  public static final SkipCallbackExecutor INSTANCE = new SkipCallbackExecutorAnnotation();

  public static Annotation[] withSkipAnnotation(Annotation[] annotations) {
    // An array that already has the annotation is returned unchanged. Otherwise a new array is
    // built with the instance first, so [A, B] becomes [INSTANCE, A, B].
    if (AnnotationUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
      return annotations;
    }
    Annotation[] newAnnotations = new Annotation[annotations.length + 1];
    newAnnotations[0] = INSTANCE;
    System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
    return newAnnotations;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return SkipCallbackExecutor.class;
  }

  @Override
  public boolean equals(Object o) {
    // Any SkipCallbackExecutor is equal to this one. This matches the annotation rule that a type
    // with no members hashes to 0.
    return o instanceof SkipCallbackExecutor;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "@" + SkipCallbackExecutor.class.getName() + "()";
  }
}
